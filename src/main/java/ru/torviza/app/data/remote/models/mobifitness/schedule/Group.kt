/*
 * Immutable group record whose instances are equal when id, sortOrder and title all match.
 */
package ru.torviza.app.data.remote.models.mobifitness.schedule

data class Group(
    val id: Int,
    val sortOrder: Int,
    val title: String
)
