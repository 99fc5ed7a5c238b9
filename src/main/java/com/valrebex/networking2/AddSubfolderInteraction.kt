/*
 * Decodes the add-subfolder interaction. Its snake_case keys map through @Json, and every field
 * defaults to null, so Moshi accepts a body that leaves out any key.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddSubfolderInteraction(
    @Json(name = "can_add_subfolders") val canAddSubfolders: Boolean? = null,
    @Json(name = "content_type") val contentType: String? = null,
    @Json(name = "subfolder_depth_limit_reached") val subfolderDepthLimitReached: Boolean? = null,
    val options: List<String>? = null,
    val uri: String? = null
)
