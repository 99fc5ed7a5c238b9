/*
 * One page of videos with its counts and paging; per_page and filtered_total come from snake_case
 * keys.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoList(
    val total: Int? = null,
    val page: Int? = null,
    @Json(name = "per_page") val perPage: Int? = null,
    val paging: Paging? = null,
    val data: List<Video>? = null,
    @Json(name = "filtered_total") val filteredTotal: Int? = null
)
