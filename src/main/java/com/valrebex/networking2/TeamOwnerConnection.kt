/*
 * A team owner connection. Besides uri, options and total, it carries display_name and
 * invites_remaining, both mapped through @Json.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamOwnerConnection(
    val options: List<String>? = null,
    val uri: String? = null,
    @Json(name = "display_name") val displayName: String? = null,
    @Json(name = "invites_remaining") val invitesRemaining: Int? = null,
    val total: Int? = null
)
