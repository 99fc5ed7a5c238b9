/*
 * Adapts a list of EventResponse into EventVH rows on top of RecyclerViewAdapterBase: createView
 * inflates a row holding the shared activity and listener, and setModel hands each item to
 * EventVH.setData.
 */
package ru.torviza.app.ui.fragments.events.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import ru.torviza.app.data.remote.models.EventResponse
import ru.torviza.app.databinding.ItemEventBinding
import ru.torviza.app.ui.RecyclerViewAdapterBase

class EventsAdapter(
    val activity: Activity,
    private val listener: EventsListener,
    items: List<EventResponse>
) : RecyclerViewAdapterBase<EventResponse, EventVH>() {

    init {
        addAll(items)
    }

    override fun initViewHolder(holder: EventVH) {
    }

    override fun setModel(holder: EventVH, model: EventResponse) {
        holder.setData(model)
    }

    override fun createView(parent: ViewGroup, viewType: Int): EventVH {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ItemEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EventVH(binding, activity, listener)
    }
}
