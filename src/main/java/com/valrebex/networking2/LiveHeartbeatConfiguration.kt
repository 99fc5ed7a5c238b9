/*
 * Holds whether the live heartbeat is enabled and its interval; both are nullable.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveHeartbeatConfiguration(
    val enabled: Boolean? = null,
    val interval: Int? = null
)
