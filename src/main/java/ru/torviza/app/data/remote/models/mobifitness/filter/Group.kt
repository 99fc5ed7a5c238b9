/*
 * Holds a titled group of activities, checked by default and collapsed by default.
 */
package ru.torviza.app.data.remote.models.mobifitness.filter

/**
 * When activities is omitted, each instance gets its own new empty list.
 */
data class Group(
    val activities: ArrayList<Activity> = arrayListOf(),
    val id: Int,
    val title: String,
    var isChecked: Boolean = true,
    var isExpanded: Boolean = false
)
