/*
 * Callback pair for dialogConfirm's positive and negative buttons.
 */
package ru.torviza.app.helpers

internal interface Callbackable {
    fun ok()
    fun cancel()
}
