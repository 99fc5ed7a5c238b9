/*
 * Helpers that show alert dialogs and convert dp to pixels. dialogMessage shows a single button
 * that only closes the dialog, while dialogConfirm routes its two buttons to a Callbackable.
 */
package ru.torviza.app.helpers

import android.app.Activity
import android.util.TypedValue
import androidx.appcompat.app.AlertDialog

internal fun dialogMessage(
    title: String?,
    text: String?,
    activity: Activity
) {
    // runOnUiThread lets background threads call this; on the UI thread the block runs at once.
    activity.runOnUiThread {
        val dlgAlert = AlertDialog.Builder(activity)
        dlgAlert.setMessage(text)
        dlgAlert.setTitle(title)
        dlgAlert.setCancelable(true)
        dlgAlert.setPositiveButton("Ok") { _, _ -> }
        dlgAlert.create().show()
    }
}

internal fun dialogConfirm(
    title: String?,
    text: String?,
    activity: Activity,
    callback: Callbackable
) {
    activity.runOnUiThread {
        val dlgAlert = AlertDialog.Builder(activity)
        dlgAlert.setMessage(text)
        dlgAlert.setTitle(title)
        // Back or an outside tap closes the dialog without calling ok or cancel.
        dlgAlert.setCancelable(true)
        dlgAlert.setPositiveButton("Ok") { _, _->
            callback.ok()
        }
        dlgAlert.setNegativeButton("Отмена") { _, _->
            callback.cancel()
        }
        dlgAlert.create().show()
    }
}

/**
 * Uses the activity's display density, so 16 dp at a density of 2.0 gives 32.0 px.
 */
internal fun dpToPx(activity: Activity, dp: Int): Float {
    val r = activity.resources
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        r.displayMetrics)
}
