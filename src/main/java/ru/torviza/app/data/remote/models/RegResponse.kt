/*
 * The reply to registration: optional id and email, and a jwt object whose token may be null.
 */
package ru.torviza.app.data.remote.models

import com.google.gson.annotations.SerializedName

data class RegResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("jwt") val jwt: Jwt
) {

    data class Jwt(
        @SerializedName("token") val token: String?
    )
}
