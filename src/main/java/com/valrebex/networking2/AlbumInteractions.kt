/*
 * Decodes an album's add_logos, add_videos and add_to interactions into nullable fields, each null
 * when its key is missing.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlbumInteractions(
    @Json(name = "add_logos") val addLogos: BasicInteraction? = null,
    @Json(name = "add_videos") val addVideos: BasicInteraction? = null,
    @Json(name = "add_to") val addTo: BasicInteraction? = null
)
