/*
 * Decodes a rent interaction. Unlike in BuyInteraction, display_price is a Long and price a
 * Double; expires_time maps to expirationDate and stream to streamAccess, and all are nullable.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class RentInteraction(
    val currency: String? = null,
    @Json(name = "display_price") val displayPrice: Long? = null,
    val drm: Boolean? = null,
    @Json(name = "expires_time") val expirationDate: Date? = null,
    val link: String? = null,
    val price: Double? = null,
    @Json(name = "purchase_time") val purchaseTime: Date? = null,
    @Json(name = "stream") val streamAccess: String? = null,
    val uri: String? = null
)
