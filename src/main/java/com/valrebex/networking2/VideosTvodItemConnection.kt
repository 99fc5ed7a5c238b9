/*
 * A TVOD item's videos connection. Besides total, it splits its counts into extra_total,
 * main_total and viewable_total, each mapped from snake_case and nullable.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideosTvodItemConnection(
    @Json(name = "extra_total") val extraTotal: Int? = null,
    @Json(name = "main_total") val mainTotal: Int? = null,
    val options: List<String>? = null,
    val total: Int? = null,
    val uri: String? = null,
    @Json(name = "viewable_total") val viewableTotal: Int? = null
)
