/*
 * A course category with its id, the name to display and an image reference.
 */
package ru.torviza.app.data.remote.models

import com.google.gson.annotations.SerializedName

data class OnlineCoursesCategoryResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("display_name") val displayName: String,
    @SerializedName("image") val image: String
)
