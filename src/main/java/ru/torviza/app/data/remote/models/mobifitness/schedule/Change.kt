/*
 * Immutable pair of a change's type and title, compared by value.
 */
package ru.torviza.app.data.remote.models.mobifitness.schedule

data class Change(
    val type: String,
    val title: String
)
