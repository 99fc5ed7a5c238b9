/*
 * Holds one activity's details as read-only values compared by content.
 */
package ru.torviza.app.data.remote.models.mobifitness.employment

/**
 * The three url fields are typed Any rather than String, unlike the other text fields.
 */
data class Activity(
    val color: String,
    val commentsCount: Int,
    val description: String,
    val id: Int,
    val length: Int,
    val rating: Int,
    val title: String,
    val type: String,
    val typeId: Int,
    val url: Any,
    val youtubePreviewUrl: Any,
    val youtubeUrl: Any
)
