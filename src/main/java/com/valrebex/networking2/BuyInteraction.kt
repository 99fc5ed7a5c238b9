/*
 * Decodes a buy interaction. price and display_price stay as the raw strings sent, purchase_time
 * is read as a Date, and each field defaults to null.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class BuyInteraction(
    val currency: String? = null,
    @Json(name = "display_price") val displayPrice: String? = null,
    val download: String? = null,
    val drm: Boolean? = null,
    val link: String? = null,
    val price: String? = null,
    @Json(name = "purchase_time") val purchaseTime: Date? = null,
    val stream: String? = null,
    val options: List<String>? = null,
    val uri: String? = null
)
