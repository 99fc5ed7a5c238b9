/*
 * Describes one trainer with a title, photos, social links, position, sort order and club ids.
 */
package ru.torviza.app.data.remote.models.mobifitness.schedule

/**
 * isChecked is the only var and defaults to false, so it can change after creation and alters
 * equals and hashCode.
 */
data class Trainer(
    val clubs: List<Int>,
    val facePhoto: String,
    val facebookLink: String,
    val id: String,
    val instagramLink: String,
    val phone: Any,
    val photo: String,
    val position: String,
    val sortOrder: Int,
    val title: String,
    val url: String,
    val vkLink: String,
    var isChecked: Boolean = false
)
