/*
 * A TVOD item's connections. The singular "comment" key fills comments, and videos uses
 * VideosTvodItemConnection, with its extra totals, instead of BasicConnection.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TvodItemConnections(
    @Json(name = "comment") val comments: BasicConnection? = null,
    val genres: BasicConnection? = null,
    val likes: BasicConnection? = null,
    val pictures: BasicConnection? = null,
    val seasons: BasicConnection? = null,
    val videos: VideosTvodItemConnection? = null
)
