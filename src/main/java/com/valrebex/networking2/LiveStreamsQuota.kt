/*
 * Holds the maximum and remaining live stream counts; both are nullable.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveStreamsQuota(
    val maximum: Int? = null,
    val remaining: Int? = null
)
