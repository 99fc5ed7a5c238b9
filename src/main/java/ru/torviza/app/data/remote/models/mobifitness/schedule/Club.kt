/*
 * Immutable club record nesting a Country; externalBaseId is typed Any, unlike the String
 * externalId.
 */
package ru.torviza.app.data.remote.models.mobifitness.schedule

data class Club(
    val barCodeType: String,
    val country: Country,
    val externalBaseId: Any,
    val externalId: String,
    val id: Int,
    val timezone: String,
    val title: String
)
