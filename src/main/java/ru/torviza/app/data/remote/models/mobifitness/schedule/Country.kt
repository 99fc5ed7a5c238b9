/*
 * Immutable country record that nests its Currency, so a Club carries both.
 */
package ru.torviza.app.data.remote.models.mobifitness.schedule

data class Country(
    val code: String,
    val currency: Currency,
    val id: Int,
    val isoCode: String,
    val mask: String,
    val title: String
)
