/*
 * Holds an activity type's color, title and activities, plus mutable isChecked, false by default.
 */
package ru.torviza.app.data.remote.models.mobifitness.activityGroups

data class ActivityType(
    val activities: List<Activity>,
    val color: String,
    val id: Int,
    val title: String,
    var isChecked: Boolean = false
)
