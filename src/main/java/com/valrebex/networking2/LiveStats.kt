/*
 * Holds the live play count and total_view_time as Longs, plus viewer stats; all fields are
 * nullable.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveStats(
    val plays: Long? = null,
    @Json(name = "total_view_time") val totalViewTime: Long? = null,
    val viewers: LiveStatsViewers? = null
)
