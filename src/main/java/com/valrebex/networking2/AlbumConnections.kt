/*
 * Groups an album's videos and available_videos connections; either one stays null when the body
 * leaves it out.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlbumConnections(
    val videos: BasicConnection? = null,
    @Json(name = "available_videos") val availableVideos: BasicConnection? = null
)
