/*
 * Groups the live stream and time quotas with the raw status string.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveQuota(
    val streams: LiveStreamsQuota? = null,
    val time: LiveTime? = null,
    val status: String? = null
)
