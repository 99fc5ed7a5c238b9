/*
 * Holds a review page's active flag, link, notes and vimeo_logo flag; each is nullable.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewPage(
    val active: Boolean? = null,
    val link: String? = null,
    val notes: String? = null,
    @Json(name = "vimeo_logo") val vimeoLogo: Boolean? = null
)
