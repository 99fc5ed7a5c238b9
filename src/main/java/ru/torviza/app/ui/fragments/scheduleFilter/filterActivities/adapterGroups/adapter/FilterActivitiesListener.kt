/*
 * Callback the activity rows call after a tap has already flipped the item's isChecked flag.
 */
package ru.torviza.app.ui.fragments.scheduleFilter.filterActivities.adapterGroups.adapter

import ru.torviza.app.data.remote.models.mobifitness.filter.Activity

interface FilterActivitiesListener {
    fun onItemClick(item: Activity)
}
