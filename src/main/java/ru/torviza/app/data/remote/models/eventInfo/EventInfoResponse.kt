/*
 * Describes one event: its text, media, schedule, place, organizers, price and registration
 * details.
 */
package ru.torviza.app.data.remote.models.eventInfo

/**
 * ticket_options is typed Any, so its structure is not fixed; view_count is kept as a string.
 */
data class EventInfoResponse(
    val banner: String,
    val content: String,
    val date: Date,
    val geo: Geo,
    val hide_registrations_button: Boolean,
    val id: Int,
    val image: String,
    val location: String,
    val organizers: List<Organizer>,
    val places: List<Place>,
    val price: String,
    val registration_deadline: String,
    val ticket_options: Any,
    val title: String,
    val video_url: String,
    val view_count: String
)
