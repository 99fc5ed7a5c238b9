/*
 * One page of TVOD items with its counts and paging; per_page and filtered_total come from
 * snake_case keys.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TvodItemList(
    val total: Int? = null,
    val page: Int? = null,
    @Json(name = "per_page") val perPage: Int? = null,
    val paging: Paging? = null,
    val data: List<TvodItem>? = null,
    @Json(name = "filtered_total") val filteredTotal: Int? = null
)
