/*
 * Holds a trainer's String id and title with a checked flag that defaults to true.
 */
package ru.torviza.app.data.remote.models.mobifitness.filter

data class Trainer(
    val id: String,
    val title: String,
    var isChecked: Boolean = true
)
