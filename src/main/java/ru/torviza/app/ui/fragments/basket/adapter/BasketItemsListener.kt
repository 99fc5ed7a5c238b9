/*
 * Callbacks for when a basket row is tapped or its remove icon is tapped.
 */
package ru.torviza.app.ui.fragments.basket.adapter

import ru.torviza.app.data.remote.models.CartResponse

interface BasketItemsListener {
    fun onItemClick(item: CartResponse.CartItem)
    fun onRemoveClick(item: CartResponse.CartItem)
}
