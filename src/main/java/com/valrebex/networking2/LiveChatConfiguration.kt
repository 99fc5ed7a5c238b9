/*
 * Holds the keys and ids that a live chat backend is set up with, each read from a snake_case key.
 * All are nullable, so a body missing any of them still decodes.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveChatConfiguration(
    @Json(name = "api_key") val apiKey: String? = null,
    @Json(name = "app_id") val appId: String? = null,
    @Json(name = "auth_domain") val authDomain: String? = null,
    @Json(name = "database_url") val databaseUrl: String? = null,
    @Json(name = "messaging_sender_id") val messagingSenderId: String? = null,
    @Json(name = "project_id") val projectId: String? = null,
    @Json(name = "storage_bucket") val storageBucket: String? = null
)
