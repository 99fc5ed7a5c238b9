package ru.torviza.app.data.remote.models.mobifitness.employment

/**
 * Группа занятия в ответе API (MobiFitness).
 */
data class Group(
    val id: Int,
    val sortOrder: Int,
    val title: String
)
