/*
 * Binds filter Activity models to check rows. The constructor passes the given items to the base
 * adapter's addAll. createView inflates an ItemCheckActivityBinding row and builds a
 * FilterActivityVH with the host activity and listener. setModel forwards each model to that
 * holder's setData.
 */
package ru.torviza.app.ui.fragments.scheduleFilter.filterActivities.adapterGroups.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.torviza.app.data.remote.models.mobifitness.filter.Activity
import ru.torviza.app.databinding.ItemCheckActivityBinding
import ru.torviza.app.ui.RecyclerViewAdapterBase

class FilterActivitiesAdapter(
    val activity: android.app.Activity, private val listener: FilterActivitiesListener,  items: List<Activity>
) : RecyclerViewAdapterBase<Activity, FilterActivityVH>() {

    init {
        addAll(items)
    }

    /**
     * Nothing is prepared per holder here, because click handlers are attached in setData each
     * time a model is bound.
     */
    override fun initViewHolder(holder: FilterActivityVH) {

    }

    override fun setModel(holder: FilterActivityVH, model: Activity) {
        holder.setData(model)
    }

    override fun createView(parent: ViewGroup, viewType: Int): FilterActivityVH {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemCheckActivityBinding.inflate(layoutInflater, parent, false)
        return FilterActivityVH(binding, activity, listener)
    }

}
