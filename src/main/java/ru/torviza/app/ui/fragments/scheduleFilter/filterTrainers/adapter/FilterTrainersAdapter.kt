/*
 * Lists trainers for the schedule filter: the constructor's list fills the base adapter at
 * creation, and each bound trainer goes to a FilterTrainerVH that shares one listener.
 */
package ru.torviza.app.ui.fragments.scheduleFilter.filterTrainers.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import ru.torviza.app.data.remote.models.mobifitness.filter.Trainer
import ru.torviza.app.databinding.ItemCheckTrainerBinding
import ru.torviza.app.ui.RecyclerViewAdapterBase

class FilterTrainersAdapter(
    val activity: Activity, private val listener: FilterTrainersListener, items: List<Trainer>
) : RecyclerViewAdapterBase<Trainer, FilterTrainerVH>() {

    init {
        addAll(items)
    }

    /**
     * Left empty because all per-item wiring happens in setData at bind time.
     */
    override fun initViewHolder(holder: FilterTrainerVH) {

    }

    override fun setModel(holder: FilterTrainerVH, model: Trainer) {
        holder.setData(model)
    }

    override fun createView(parent: ViewGroup, viewType: Int): FilterTrainerVH {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the item view itself.
        val binding = ItemCheckTrainerBinding.inflate(layoutInflater, parent, false)
        return FilterTrainerVH(binding, listener)
    }

}
