/*
 * Holds a button's image URL, label text and type as plain strings.
 */
package ru.torviza.app.data.remote.models.registerEvent

data class Button(
    val imageUrl: String,
    val text: String,
    val type: String
)
