/*
 * Gson model of one named section holding its list of lesson entries.
 */
package ru.torviza.app.data.remote.models

import com.google.gson.annotations.SerializedName

data class MySectionwiseResponse(
    @SerializedName("section_name") val sectionName: String,
    @SerializedName("lessons") val lessons: List<MyCourseResponse>
)
