/*
 * A website's description and link; its name is read from the users_with_access key.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Website(
    val description: String? = null,
    val link: String? = null,
    @Json(name = "users_with_access") val name: String? = null
)
