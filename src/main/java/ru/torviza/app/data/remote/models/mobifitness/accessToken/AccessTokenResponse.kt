/*
 * Holds an access token string, with scope and state left as Any.
 */
package ru.torviza.app.data.remote.models.mobifitness.accessToken

data class AccessTokenResponse(
    val access_token: String,
    val scope: Any,
    val state: Any
)
