/*
 * Callbacks a list row raises when the row or its buy button is tapped.
 */
package ru.torviza.app.ui.fragments.onlineClasses.adapter

import ru.torviza.app.data.remote.models.OnlineClassResponse

interface OnlineClassesListener {
    fun onItemClick(item: OnlineClassResponse)
    fun onBuyClick(item: OnlineClassResponse)
}
