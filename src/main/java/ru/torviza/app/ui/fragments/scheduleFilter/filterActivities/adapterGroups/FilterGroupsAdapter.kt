/*
 * Adapter for the group list. It makes one FilterGroupVH for each row and leaves all binding and
 * click wiring to that holder's setData. The groups are added once, at construction.
 */
package ru.torviza.app.ui.fragments.scheduleFilter.filterActivities.adapterGroups

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import ru.torviza.app.data.remote.models.mobifitness.filter.Group
import ru.torviza.app.databinding.ItemCheckGroupBinding
import ru.torviza.app.ui.RecyclerViewAdapterBase

class FilterGroupsAdapter(val activity: Activity, private val listener: FilterGroupsListener, items: List<Group>): RecyclerViewAdapterBase<Group, FilterGroupVH>() {
    init {
        addAll(items)
    }

    /**
     * Left empty because setData sets up all listeners on each bind.
     */
    override fun initViewHolder(holder: FilterGroupVH) {
    }

    override fun setModel(holder: FilterGroupVH, model: Group) {
        holder.setData(model)
    }

    /**
     * The row is inflated without being attached, because the RecyclerView adds it to the parent
     * itself.
     */
    override fun createView(parent: ViewGroup, viewType: Int): FilterGroupVH {
        return FilterGroupVH(
            ItemCheckGroupBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            activity,
            listener
        )
    }
}
