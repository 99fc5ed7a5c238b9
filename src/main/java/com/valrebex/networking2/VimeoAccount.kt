/*
 * An account from a token response. access_token has no default and is non-null, so decoding fails
 * when it is missing, while every other field defaults to null.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class VimeoAccount(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "expires_on") val expiresOn: Date? = null,
    @Json(name = "refresh_token") val refreshToken: String? = null,
    val scope: String? = null,
    val user: User? = null,
    @Json(name = "token_type") val tokenType: String? = null
)
