/*
 * Holds the home screen's injected services, an error stream and one disposable. HomeFragment
 * injects the fields after construction, so clearAuthData must not run before that.
 */
package ru.torviza.app.ui.fragments.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ru.torviza.app.data.remote.ApiService
import ru.torviza.app.helpers.APP_PREFERENCES_EMAIL
import ru.torviza.app.helpers.APP_PREFERENCES_ID
import ru.torviza.app.helpers.APP_PREFERENCES_TOKEN
import ru.torviza.app.helpers.SharedPreferencesHelper

class HomeViewModel : ViewModel() {

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var shPrefs: SharedPreferencesHelper

    var disposable: Disposable? = null

    fun clearAuthData() {
        shPrefs.putStringData(APP_PREFERENCES_ID, "")
        shPrefs.putStringData(APP_PREFERENCES_TOKEN, "")
        shPrefs.putStringData(APP_PREFERENCES_EMAIL, "")
    }

    private val _error = MutableLiveData<String>()
    /**
     * Exposed as read-only LiveData over _error.
     */
    var error: LiveData<String> = _error

    override fun onCleared() {
        // The ?. skips disposal when no disposable was ever set.
        disposable?.dispose()
        super.onCleared()
    }
}
