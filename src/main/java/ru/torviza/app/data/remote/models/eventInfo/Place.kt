/*
 * Holds a place's title, text content and image string, all read-only.
 */
package ru.torviza.app.data.remote.models.eventInfo

data class Place (
    val content: String,
    val image: String,
    val title: String
)
