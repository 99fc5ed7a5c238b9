/*
 * Holds one trainer's club ids, photos, social links and sort order. Phone and rating are typed
 * Any, so their value shape is not fixed here.
 */
package ru.torviza.app.data.remote.models.mobifitness.employment

data class Trainer (
    val clubs: List<Int>,
    val commentsCount: Int,
    val facePhoto: String,
    val facebookLink: String,
    val id: String,
    val instagramLink: String,
    val phone: Any,
    val photo: String,
    val position: String,
    val rating: Any,
    val sortOrder: Int,
    val title: String,
    val url: String,
    val vkLink: String
)
