/*
 * Holds one flag for each of four social networks; each flag is null when absent.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublishJobAttempts(
    val facebook: Boolean? = null,
    val youtube: Boolean? = null,
    val linkedin: Boolean? = null,
    val twitter: Boolean? = null
)
