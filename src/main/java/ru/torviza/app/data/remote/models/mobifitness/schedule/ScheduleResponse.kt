/*
 * Wraps a club's Schedule entries between dateSince and dateTo, with next and prev values and
 * entry and slot flags.
 */
package ru.torviza.app.data.remote.models.mobifitness.schedule

data class ScheduleResponse(
    val club: Club,
    val dateSince: String,
    val dateTo: String,
    val entryEnabled: Boolean,
    val isNew: Boolean,
    val needSlots: Boolean,
    val next: String,
    val prev: Any,
    val schedule: List<Schedule>
)
