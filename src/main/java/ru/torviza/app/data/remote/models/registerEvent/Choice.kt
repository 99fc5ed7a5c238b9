/*
 * Holds one option's selected flag together with its price, label text and value strings.
 */
package ru.torviza.app.data.remote.models.registerEvent

data class Choice(
    val isSelected: Boolean,
    val price: String,
    val text: String,
    val value: String
)
