/*
 * Shows one trainer as a label with a checkbox and keeps the checkbox and the model's isChecked in
 * step, reporting each toggle to the listener after the model changes.
 */
package ru.torviza.app.ui.fragments.scheduleFilter.filterTrainers.adapter

import androidx.recyclerview.widget.RecyclerView

import ru.torviza.app.data.remote.models.mobifitness.filter.Trainer
import ru.torviza.app.databinding.ItemCheckTrainerBinding

class FilterTrainerVH(
    private val binding: ItemCheckTrainerBinding,
    private val listener: FilterTrainersListener
) : RecyclerView.ViewHolder(binding.root) {

    fun setData(item: Trainer) {
        binding.apply {
            textItem.text = item.title
            checkboxItem.isChecked = item.isChecked

            // The checkbox has already toggled itself on click, so only the model is flipped.
            checkboxItem.setOnClickListener {
                item.isChecked = !item.isChecked
                listener.onItemClick(item)
            }

            // A tap on the row itself does not toggle the checkbox, so both the model and the box
            // are flipped here.
            root.setOnClickListener {
                item.isChecked = !item.isChecked
                checkboxItem.isChecked = item.isChecked
                listener.onItemClick(item)
            }
        }
    }
}
