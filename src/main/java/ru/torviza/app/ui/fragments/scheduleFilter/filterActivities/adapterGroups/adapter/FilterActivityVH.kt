/*
 * Shows one filter Activity as a row with its title, a checkbox that mirrors isChecked, and a left
 * stripe coloured by row position. Tapping either the checkbox or the row flips the model's
 * isChecked and then reports the item to the listener.
 */
package ru.torviza.app.ui.fragments.scheduleFilter.filterActivities.adapterGroups.adapter

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ru.torviza.app.R
import ru.torviza.app.databinding.ItemCheckActivityBinding

open class FilterActivityVH(
    private val binding: ItemCheckActivityBinding,
    val activity: Activity,
    private val listener: FilterActivitiesListener
) : RecyclerView.ViewHolder(binding.root) {

    fun setData(item: ru.torviza.app.data.remote.models.mobifitness.filter.Activity) {
        binding.apply {
            textItem.text = item.title
            checkboxItem.isChecked = item.isChecked

            // Alternate the left stripe colour between even and odd rows
            if (adapterPosition % 2 == 0) {
                viewLeft.setBackgroundColor(
                    ContextCompat.getColor(activity, R.color.divider_red)
                )
            } else {
                viewLeft.setBackgroundColor(
                    ContextCompat.getColor(activity, R.color.divider_grey)
                )
            }

            // A checkbox click has already toggled the box itself, so only the model is flipped to
            // match before notifying.
            checkboxItem.setOnClickListener {
                item.isChecked = !item.isChecked
                listener.onItemClick(item)
            }

            // A row click does not touch the checkbox, so the box is set by hand from the flipped
            // model.
            root.setOnClickListener {
                item.isChecked = !item.isChecked
                checkboxItem.isChecked = item.isChecked
                listener.onItemClick(item)
            }
        }
    }
}
