/*
 * Holds two nullable flags, hd and sd, read from the quota body.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Quota(
    val hd: Boolean? = null,
    val sd: Boolean? = null
)
