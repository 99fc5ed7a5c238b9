/*
 * Groups the app's api, facebook, features and live configuration sections; any missing section
 * decodes as null.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppConfiguration(
    val api: ApiConfiguration? = null,
    val facebook: FacebookConfiguration? = null,
    val features: FeaturesConfiguration? = null,
    val live: LiveConfiguration? = null
)
