/*
 * Holds a season connection's uri, options and name; each is nullable.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoSeasonConnection(
    val options: List<String>? = null,
    val uri: String? = null,
    val name: String? = null
)
