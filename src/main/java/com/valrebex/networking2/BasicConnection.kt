/*
 * A connection's uri, its allowed options and its total; each may be null.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasicConnection(
    val options: List<String>? = null,
    val uri: String? = null,
    val total: Int? = null
)
