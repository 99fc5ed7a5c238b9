/*
 * Callback receiving the Schedule of a tapped row from ScheduleItemVH.
 */
package ru.torviza.app.ui.fragments.schedule.adapter

import ru.torviza.app.data.remote.models.mobifitness.schedule.Schedule

interface ScheduleItemsListener {
    fun onItemClick(item: Schedule)
}
