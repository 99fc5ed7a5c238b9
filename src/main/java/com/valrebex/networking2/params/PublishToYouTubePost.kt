/*
 * A YouTube post. title and privacy are required, while description, tags and category_id are
 * optional and default to null.
 */
package com.valrebex.networking2.params

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublishToYouTubePost(
    val title: String,
    val description: String? = null,
    val tags: List<String>? = null,
    val privacy: PublishToYouTubePrivacyType,
    @Json(name = "category_id") val categoryId: String? = null
)
