/*
 * Names one activity by id and title, with a mutable isChecked flag that starts true.
 */
package ru.torviza.app.data.remote.models.mobifitness.filter

/**
 * Since isChecked is a constructor property, toggling it changes equals and hashCode.
 */
data class Activity(
    val id: Int,
    val title: String,
    var isChecked: Boolean = true
)
