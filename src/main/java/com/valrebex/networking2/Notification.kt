/*
 * One notification. The "clip" key decodes into video, "type" stays a raw string in rawType, and
 * created_time is read as a Date.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Notification(
    @Json(name = "clip") val video: Video? = null,
    val comment: Comment? = null,
    @Json(name = "created_time") val createdTime: Date? = null,
    val credit: Credit? = null,
    val new: Boolean? = null,
    val seen: Boolean? = null,
    @Json(name = "type") val rawType: String? = null,
    val uri: String? = null,
    val user: User? = null
)
