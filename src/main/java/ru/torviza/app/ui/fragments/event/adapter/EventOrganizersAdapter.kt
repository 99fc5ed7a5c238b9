/*
 * Supplies EventOrganizerVH rows for a list of organizers, loading the constructor's items into
 * the base adapter and handing each model to the holder's setData. Every holder it creates
 * receives the same activity and listener.
 */
package ru.torviza.app.ui.fragments.event.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import ru.torviza.app.data.remote.models.eventInfo.Organizer
import ru.torviza.app.databinding.ItemEventOrganizerBinding
import ru.torviza.app.ui.RecyclerViewAdapterBase

class EventOrganizersAdapter(
    val activity: Activity,
    private val listener: EventOrganizersListener,
    items: List<Organizer>
) : RecyclerViewAdapterBase<Organizer, EventOrganizerVH>() {

    init {
        addAll(items)
    }

    /**
     * Empty because all binding happens per model in setModel.
     */
    override fun initViewHolder(holder: EventOrganizerVH) {
    }

    override fun setModel(holder: EventOrganizerVH, model: Organizer) {
        holder.setData(model)
    }

    override fun createView(parent: ViewGroup, viewType: Int): EventOrganizerVH {
        // Inflated without attaching, passing the parent only for layout parameters.
        val binding = ItemEventOrganizerBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return EventOrganizerVH(binding, activity, listener)
    }
}
