/*
 * Adds an Activity extension that closes the soft keyboard and drops input focus.
 */
package ru.torviza.app.extensions

import android.app.Activity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyboard() {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

    inputMethodManager.hideSoftInputFromWindow(
        (currentFocus ?: View(this)).windowToken, 0)
    // Keeps the keyboard hidden when the window regains focus; the !! throws if the activity has
    // no window.
    window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    currentFocus?.clearFocus()
}
