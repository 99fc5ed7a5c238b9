/*
 * Fits Trainer items to RecyclerViewAdapterBase: createView inflates a row and wraps it in a
 * TrainerVH, setModel hands each model to that holder, and the constructor list is loaded once.
 */
package ru.torviza.app.ui.fragments.employment.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import ru.torviza.app.data.remote.models.mobifitness.employment.Trainer
import ru.torviza.app.databinding.ItemTrainerBinding
import ru.torviza.app.ui.RecyclerViewAdapterBase

class TrainersAdapter(
    val activity: Activity,
    private val listener: TrainersListener,
    items: List<Trainer>,
) : RecyclerViewAdapterBase<Trainer, TrainerVH>() {

    /**
     * Left empty because TrainerVH sets every view and the click handler in setData.
     */
    override fun initViewHolder(holder: TrainerVH) {
    }

    override fun setModel(holder: TrainerVH, model: Trainer) {
        holder.setData(model)
    }

    override fun createView(parent: ViewGroup, viewType: Int): TrainerVH {

        // With attachToRoot false, the row gets the parent's layout params and RecyclerView
        // attaches it itself.
        val binding = ItemTrainerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TrainerVH(binding, activity, listener)
    }

    init {
        addAll(items)
    }
}
