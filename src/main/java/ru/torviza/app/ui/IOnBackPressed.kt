/*
 * Declares one back-press callback that returns a Boolean result.
 */
package ru.torviza.app.ui

interface IOnBackPressed {
    fun onBackPressed(): Boolean
}
