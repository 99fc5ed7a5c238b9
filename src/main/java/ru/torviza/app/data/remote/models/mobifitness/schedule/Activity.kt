/*
 * Immutable activity record; url and both youtube fields are typed Any, so callers must cast them
 * before use.
 */
package ru.torviza.app.data.remote.models.mobifitness.schedule

data class Activity(
    val color: String,
    val id: Int,
    val title: String,
    val type: String,
    val typeId: Int,
    val url: Any,
    val youtubePreviewUrl: Any,
    val youtubeUrl: Any
)
