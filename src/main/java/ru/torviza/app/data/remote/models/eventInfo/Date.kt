/*
 * Holds an event's start and end as separate date and time strings.
 */
package ru.torviza.app.data.remote.models.eventInfo

data class Date(
    val end_date: String,
    val end_time: String,
    val start_date: String,
    val start_time: String
)
