package ru.torviza.app.data.remote.models.mobifitness.employment

/**
 * Зал занятия в ответе API (MobiFitness).
 */
data class Room(
    val id: Int,
    val sortOrder: Int,
    val title: String
)
