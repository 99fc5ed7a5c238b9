/*
 * Feeds cart items into a list of basket rows. The constructor loads the initial items through
 * addAll, createView inflates a row and wraps it in a BasketItemVH that shares this adapter's
 * activity and listener, and setModel hands each item to that holder's setData.
 */
package ru.torviza.app.ui.fragments.basket.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import ru.torviza.app.data.remote.models.CartResponse
import ru.torviza.app.databinding.ItemBasketBinding
import ru.torviza.app.ui.RecyclerViewAdapterBase

class BasketItemsAdapter(
    val activity: Activity,
    private val listener: BasketItemsListener,
    items: List<CartResponse.CartItem>,
): RecyclerViewAdapterBase<CartResponse.CartItem, BasketItemVH>() {


    init {
        addAll(items)
    }

    override fun initViewHolder(holder: BasketItemVH) {

    }

    override fun setModel(holder: BasketItemVH, model: CartResponse.CartItem) {
        holder.setData(model)
    }

    override fun createView(parent: ViewGroup, viewType: Int): BasketItemVH {
        val binding = ItemBasketBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BasketItemVH(binding, activity, listener)
    }
}
