/*
 * A Twitter post that carries only the required tweet text.
 */
package com.valrebex.networking2.params

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublishToTwitterPost(
    val tweet: String
)
