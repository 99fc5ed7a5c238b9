package ru.torviza.app.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes only the values set after this call, so a result that an earlier view of the screen
 * already handled (a dialog, a move to another screen) is not handled again by a new view.
 */
fun <T> LiveData<T>.observeNew(owner: LifecycleOwner, observer: Observer<in T>) {
    // Uses an identity check. Setting the same object again is skipped, and so is null when no
    // value was set.
    val handled = value
    observe(owner) { if (it !== handled) observer.onChanged(it) }
}
