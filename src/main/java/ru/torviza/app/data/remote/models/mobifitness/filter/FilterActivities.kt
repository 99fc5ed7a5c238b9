/*
 * Wraps a list of groups with a mutable isChecked flag that defaults to true.
 */
package ru.torviza.app.data.remote.models.mobifitness.filter

data class FilterActivities (
    val groups: List<Group>,
    var isChecked: Boolean = true
)
