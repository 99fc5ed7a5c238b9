/*
 * Holds whether a video is on the watch later list and when it was added, with its uri and
 * options.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class WatchLaterInteraction(
    val added: Boolean? = null,
    @Json(name = "added_time") val addedTime: Date? = null,
    val options: List<String>? = null,
    val uri: String? = null
)
