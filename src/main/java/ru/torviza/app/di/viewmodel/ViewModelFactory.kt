/*
 * Looks up the requested class in a Dagger-built map of providers and calls that provider, so each
 * ViewModel comes with its dependencies injected.
 */
package ru.torviza.app.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import ru.torviza.app.di.scopes.AppScope

/**
 * Makes the ViewModels bound in ViewModelModule, each through its Dagger provider.
 */
@AppScope
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only exact class keys match: a class missing from the map, even a subclass of a bound
        // one, throws IllegalArgumentException.
        val creator = creators[modelClass] ?: throw IllegalArgumentException("Unknown ViewModel class $modelClass")
        return creator.get() as T
    }
}
