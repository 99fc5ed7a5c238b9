/*
 * A project item with its raw "type" string and nullable folder and video fields.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectItem(
    @Json(name = "type") val rawType: String? = null,
    val folder: Folder? = null,
    val video: Video? = null
)
