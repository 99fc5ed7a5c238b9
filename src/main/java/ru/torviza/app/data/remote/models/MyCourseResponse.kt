/*
 * Gson maps one course entry here, with its optional rendered and clean content nested in Content.
 */
package ru.torviza.app.data.remote.models

import com.google.gson.annotations.SerializedName

data class MyCourseResponse (
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("video") val video: String,
    @SerializedName("duration") val duration: String,
    @SerializedName("content") val content: Content?,
    @SerializedName("is_opened") val isOpened: Boolean,
    @SerializedName("date_open") val dateOpen: String,
    var isExpanded: Boolean
) {
    /**
     * Content itself is nullable, so callers must check it before reading either text.
     */
    data class Content(
        @SerializedName("rendered") val rendered: String,
        @SerializedName("clean") val clean: String
    )
}
