/*
 * Describes one activity with its counts and rating; isChecked is mutable selection state, false
 * by default.
 */
package ru.torviza.app.data.remote.models.mobifitness.activityGroups

data class Activity(
    val clubs: String,
    val commentsCount: Int,
    val description: String,
    val id: Int,
    val length: Int,
    val rating: Int,
    val title: String,
    var isChecked: Boolean = false
)
