/*
 * Feeds MyOnlineResponse rows to RecyclerViewAdapterBase, inflating a fresh ItemMyOnlineBinding
 * for each holder and delegating all binding to MyOnlineItemVH.setData. The constructor list is
 * added once at creation.
 */
package ru.torviza.app.ui.fragments.myOnline.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import ru.torviza.app.data.remote.models.MyOnlineResponse
import ru.torviza.app.databinding.ItemMyOnlineBinding
import ru.torviza.app.ui.RecyclerViewAdapterBase

class MyOnlineItemsAdapter(
    val activity: Activity,
    private val listener: MyOnlineItemsListener,
    items: List<MyOnlineResponse>
) : RecyclerViewAdapterBase<MyOnlineResponse, MyOnlineItemVH>() {

    override fun createView(parent: ViewGroup, viewType: Int): MyOnlineItemVH {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding =
            ItemMyOnlineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyOnlineItemVH(binding, activity, listener)
    }

    override fun setModel(holder: MyOnlineItemVH, model: MyOnlineResponse) {
        holder.setData(model)
    }

    /**
     * No per-holder setup is needed, since setModel does all binding.
     */
    override fun initViewHolder(holder: MyOnlineItemVH) {
    }

    /**
     * Runs after the property initializers, so the initial items are added once the activity and
     * listener are set.
     */
    init {
        addAll(items)
    }
}
