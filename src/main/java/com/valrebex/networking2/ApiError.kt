/*
 * The error body the API returns. The "error" key fills errorMessage, and invalidParameters lists
 * each refused parameter when the body names any.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiError(
    @Json(name = "developer_message") val developerMessage: String? = null,
    @Json(name = "error") val errorMessage: String? = null,
    @Json(name = "error_code") val errorCode: String? = null,
    @Json(name = "invalid_parameters") val invalidParameters: List<InvalidParameter>? = null,
    val link: String? = null
)
