/*
 * A recommended channel or user. resource_key and the raw "type" string map through @Json to
 * resourceKey and rawType.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Recommendation(
    val channel: Channel? = null,
    val description: String? = null,
    @Json(name = "resource_key") val resourceKey: String? = null,
    @Json(name = "type") val rawType: String? = null,
    val user: User? = null
)
