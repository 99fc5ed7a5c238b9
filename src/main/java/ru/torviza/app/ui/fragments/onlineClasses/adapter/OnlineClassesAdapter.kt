/*
 * Adapter for the online class list. The base class holds the models, and each row inflates its
 * own binding and delegates binding to OnlineClassVH. The row receives the activity for cart
 * lookup and the listener for click callbacks.
 */
package ru.torviza.app.ui.fragments.onlineClasses.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import ru.torviza.app.data.remote.models.OnlineClassResponse
import ru.torviza.app.databinding.ItemOnlineClassBinding
import ru.torviza.app.ui.RecyclerViewAdapterBase

class OnlineClassesAdapter(
    val activity: Activity,
    private val listener: OnlineClassesListener,
    items: List<OnlineClassResponse>,
) : RecyclerViewAdapterBase<OnlineClassResponse, OnlineClassVH>() {

    init {
        // The initial list is loaded once, at construction.
        addAll(items)
    }

    override fun initViewHolder(holder: OnlineClassVH) {

    }

    override fun setModel(holder: OnlineClassVH, model: OnlineClassResponse) {
        holder.setData(model)
    }

    override fun createView(parent: ViewGroup, viewType: Int): OnlineClassVH {
        return OnlineClassVH(
            ItemOnlineClassBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), activity, listener)
    }

}
