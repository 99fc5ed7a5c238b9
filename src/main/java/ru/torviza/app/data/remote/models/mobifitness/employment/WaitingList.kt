/*
 * Pairs an enabled flag with a record of type Any, whose shape is not fixed.
 */
package ru.torviza.app.data.remote.models.mobifitness.employment

data class WaitingList (
    val enabled: Boolean,
    val record: Any
)
