/*
 * Binds one group row: its title, its expanded or collapsed body, a nested list of its activities
 * and its checkbox. Checking or unchecking the group spreads to all of its activities. Each
 * activity toggle comes back through onItemClick, which sets the group flag again. Every path ends
 * by passing the group to the fragment's listener, so the overall box stays in line. setData must
 * run before onItemClick, because that is what sets itemGroup.
 */
package ru.torviza.app.ui.fragments.scheduleFilter.filterActivities.adapterGroups

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.torviza.app.R
import ru.torviza.app.data.remote.models.mobifitness.filter.Group
import ru.torviza.app.databinding.ItemCheckGroupBinding
import ru.torviza.app.ui.fragments.scheduleFilter.filterActivities.adapterGroups.adapter.FilterActivitiesAdapter
import ru.torviza.app.ui.fragments.scheduleFilter.filterActivities.adapterGroups.adapter.FilterActivitiesListener

open class FilterGroupVH(
    private val binding: ItemCheckGroupBinding,
    val activity: Activity,
    private val listener: FilterGroupsListener
) : RecyclerView.ViewHolder(binding.root), FilterActivitiesListener {

    /**
     * Set in setData. An activity click before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemGroup: Group

    fun setData(item: Group) {
        itemGroup = item
        binding.run {
            this.textItem.text = item.title
            // The expanded state is kept on the model, so a recycled holder shows the group as it
            // was left.
            if (item.isExpanded) {
                this.llBody.visibility = View.VISIBLE
                this.iconExpand.setImageResource(R.drawable.ic_baseline_expand_less_24)
            } else {
                this.llBody.visibility = View.GONE
                this.iconExpand.setImageResource(R.drawable.ic_baseline_expand_more_24)
            }
            this.itemsRV.also {
                it.isNestedScrollingEnabled = false
                // A new adapter is built on each bind, so the nested list always shows the
                // activities of the group that is bound now.
                it.adapter = FilterActivitiesAdapter(activity, this@FilterGroupVH, item.activities)
            }
            this.checkboxItem.isChecked = item.isChecked
            // The visibility is chosen from the old isExpanded value, and the flag is flipped
            // afterwards.
            this.llTitle.setOnClickListener {
                if (item.isExpanded) {
                    this.llBody.visibility = View.GONE
                    this.iconExpand.setImageResource(R.drawable.ic_baseline_expand_more_24)
                } else {
                    this.llBody.visibility = View.VISIBLE
                    this.iconExpand.setImageResource(R.drawable.ic_baseline_expand_less_24)
                }
                item.isExpanded = !item.isExpanded
            }
            // Like a tap on checkboxItem, this row calls the listener, so the fragment's overall
            // box is recomputed.
            this.llAllItems.setOnClickListener {
                item.isChecked = !item.isChecked
                this.checkboxItem.isChecked = item.isChecked
                item.activities.forEach {
                    it.isChecked = item.isChecked
                    this.itemsRV.adapter!!.notifyDataSetChanged()
                }
                listener.onItemClick(item)
            }
            // The CheckBox has already toggled itself, so only the model and its activities are
            // updated.
            this.checkboxItem.setOnClickListener {
                item.isChecked = !item.isChecked
                item.activities.forEach {
                    it.isChecked = item.isChecked
                    this.itemsRV.adapter!!.notifyDataSetChanged()
                }
                listener.onItemClick(item)
            }
            // A tap elsewhere on the row changes no flags. It only asks the fragment to set the
            // overall box again.
            binding.root.setOnClickListener {
                listener.onItemClick(item)
            }
        }
    }

    /**
     * Works like the fragment's check at group level. For example, in a group of two activities,
     * unchecking one clears the group. Checking it back sets the group again only once both
     * activities are checked.
     */
    override fun onItemClick(item: ru.torviza.app.data.remote.models.mobifitness.filter.Activity) {
        if (!item.isChecked){
            itemGroup.isChecked = false
            binding.checkboxItem.isChecked = itemGroup.isChecked
        } else {
            var countUnchecked: Int = 0
            itemGroup.activities.forEach {
                if (!it.isChecked) countUnchecked++
            }
            if (countUnchecked==0){
                itemGroup.isChecked = true
                binding.checkboxItem.isChecked = itemGroup.isChecked
            }
        }
        // The group is forwarded even when its flag did not change, so the fragment always checks
        // its overall box again.
        listener.onItemClick(itemGroup)
    }
}
