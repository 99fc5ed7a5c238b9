/*
 * Wraps trainers of this package's Trainer type with an isChecked flag that starts true.
 */
package ru.torviza.app.data.remote.models.mobifitness.filter

data class FilterTrainers(
    val trainers: List<Trainer>,
    var isChecked: Boolean = true
)
