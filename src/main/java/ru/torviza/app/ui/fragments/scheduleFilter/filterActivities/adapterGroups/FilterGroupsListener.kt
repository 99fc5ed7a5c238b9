/*
 * Callback through which group rows tell the fragment that a group changed.
 */
package ru.torviza.app.ui.fragments.scheduleFilter.filterActivities.adapterGroups

import ru.torviza.app.data.remote.models.mobifitness.filter.Group

interface FilterGroupsListener {
    fun onItemClick(item:Group)
}
