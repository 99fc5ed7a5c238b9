/*
 * Holds a group's activity types and sortOrder, plus mutable isChecked and isExpanded flags, both
 * false initially.
 */
package ru.torviza.app.data.remote.models.mobifitness.activityGroups

data class Group(
    val activityTypes: List<ActivityType>,
    val direction: Int,
    val id: Int,
    val sortOrder: Int,
    val title: String,
    var isChecked: Boolean = false,
    var isExpanded: Boolean = false

)
