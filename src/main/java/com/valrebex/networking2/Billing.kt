/*
 * Holds the billing status as the raw string the API sends.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Billing(
    val status: String? = null
)
