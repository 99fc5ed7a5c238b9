/*
 * A text track. The key hsl_link fills hlsLink, while hlsLinkExpiresTime has no @Json and so reads
 * a key of that exact name.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class TextTrack(
    val active: Boolean? = null,
    @Json(name = "hsl_link") val hlsLink: String? = null,
    val hlsLinkExpiresTime: Date? = null,
    val language: String? = null,
    val link: String? = null,
    val uri: String? = null,
    val name: String? = null,
    @Json(name = "type") val rawType: String? = null
)
