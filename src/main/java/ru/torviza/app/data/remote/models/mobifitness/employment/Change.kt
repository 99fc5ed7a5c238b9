/*
 * Pairs a change's type and title as one read-only value.
 */
package ru.torviza.app.data.remote.models.mobifitness.employment

data class Change(
    val type: String,
    val title: String
)
