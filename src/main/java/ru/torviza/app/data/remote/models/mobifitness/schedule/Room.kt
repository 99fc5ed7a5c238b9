/*
 * Same fields as Group but a separate type, so the compiler rejects a Room where a Group is
 * expected.
 */
package ru.torviza.app.data.remote.models.mobifitness.schedule

data class Room(
    val id: Int,
    val sortOrder: Int,
    val title: String
)
