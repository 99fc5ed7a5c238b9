/*
 * Immutable currency record of six String fields, reached from a Club through its Country.
 */
package ru.torviza.app.data.remote.models.mobifitness.schedule

data class Currency(
    val abbr: String,
    val htmlCode: String,
    val isoCode: String,
    val locale: String,
    val short: String,
    val title: String
)
