/*
 * Fragment extensions that defer NavController lookup and ViewModel creation until first access,
 * through Kotlin lazy delegates.
 */
package ru.torviza.app.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation

fun Fragment.navController(viewId: Int): Lazy<NavController> = lazy {
    Navigation.findNavController(requireActivity(), viewId)
}

inline fun <reified T : ViewModel?> Fragment.viewModel(
    component: Any? = null
) = lazy {
    val provider = ViewModelProvider(this)
    // ViewModelProvider(this) scopes the ViewModel to this fragment, so later lookups return the
    // same instance.
    val vm      = provider.get(T::class.java)

    // The component is expected to expose an inject(T) method
    component?.let {
        // getMethod needs a public inject method taking exactly T and throws NoSuchMethodException
        // otherwise; injection runs once per delegate, even on a reused ViewModel.
        val injectMethod = it::class.java.getMethod(
            "inject",
            T::class.java
        )
        injectMethod.invoke(it, vm)
    }

    vm
}
