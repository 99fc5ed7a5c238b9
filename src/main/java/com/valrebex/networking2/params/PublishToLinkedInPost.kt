/*
 * A LinkedIn post with a numeric page_id, a title and a description, all required.
 */
package com.valrebex.networking2.params

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublishToLinkedInPost(
    @Json(name = "page_id") val pageId: Int,
    val title: String,
    val description: String
)
