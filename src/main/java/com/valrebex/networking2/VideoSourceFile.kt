/*
 * One source file of a video. The "quality" key fills videoQuality and "type" fills rawType; size
 * is a Long, created_time and expires are Dates, and log wraps its play value.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class VideoSourceFile(
    @Json(name = "created_time") val createdTime: Date? = null,
    val expires: Date? = null,
    val fps: Int? = null,
    val height: Int? = null,
    val link: String? = null,
    val log: VideoLog? = null,
    val md5: String? = null,
    @Json(name = "quality") val videoQuality: String? = null,
    val size: Long? = null,
    @Json(name = "source_link") val sourceLink: String? = null,
    @Json(name = "type") val rawType: String? = null,
    val width: Int? = null
)
