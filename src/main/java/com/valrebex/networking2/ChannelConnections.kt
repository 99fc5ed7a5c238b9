/*
 * Groups a channel's privacy_users, users and videos connections; privacy_users maps to
 * privacyUsers through @Json.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelConnections(
    @Json(name = "privacy_users") val privacyUsers: BasicConnection? = null,
    val users: BasicConnection? = null,
    val videos: BasicConnection? = null
)
