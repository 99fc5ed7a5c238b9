/*
 * Holds an event's address; coordinates are strings, and house, street and zip are typed Any.
 */
package ru.torviza.app.data.remote.models.eventInfo

data class Geo(
    val city: String,
    val country: String,
    val formatted_address: String,
    val geo_lat: String,
    val geo_long: String,
    val house: Any,
    val street: Any,
    val zip: Any
)
