/*
 * Gson model wrapping one boolean read from the JSON key is_started.
 */
package ru.torviza.app.data.remote.models

import com.google.gson.annotations.SerializedName

data class MyCourseOpenResponse (
    @SerializedName("is_started") val is_started: Boolean
)
