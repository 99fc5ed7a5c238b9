/*
 * Groups a category's channel, group, user and video connections; each is null when the body lacks
 * it.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryConnections(
    val channels: BasicConnection? = null,
    val groups: BasicConnection? = null,
    val users: BasicConnection? = null,
    val videos: BasicConnection? = null
)
