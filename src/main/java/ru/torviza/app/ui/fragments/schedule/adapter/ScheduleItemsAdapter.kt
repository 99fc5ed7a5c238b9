/*
 * Adapts a list of Schedule items to RecyclerView rows by overriding RecyclerViewAdapterBase
 * hooks. createView inflates an item binding with the parent's context and wraps it in
 * ScheduleItemVH. setModel delegates all binding to the holder.
 */
package ru.torviza.app.ui.fragments.schedule.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import ru.torviza.app.data.remote.models.mobifitness.schedule.Schedule
import ru.torviza.app.databinding.ItemScheduleBinding
import ru.torviza.app.ui.RecyclerViewAdapterBase

class ScheduleItemsAdapter(
    val activity: Activity,
    private val listener: ScheduleItemsListener,
    items: List<Schedule>
) : RecyclerViewAdapterBase<Schedule, ScheduleItemVH>() {

    init {
        // Loads the constructor list into the base adapter's storage.
        addAll(items)
    }

    override fun initViewHolder(holder: ScheduleItemVH) {}

    override fun setModel(holder: ScheduleItemVH, model: Schedule) {
        holder.setData(model)
    }

    override fun createView(parent: ViewGroup, viewType: Int): ScheduleItemVH {
        return ScheduleItemVH(
            ItemScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            activity,
            listener
        )
    }
}
