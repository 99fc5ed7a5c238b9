/*
 * Gson model of a login reply, holding a token plus the user's email, nicename and display name.
 */
package ru.torviza.app.data.remote.models

import com.google.gson.annotations.SerializedName

data class LoginResponse (
    @SerializedName("token") val token: String,
    @SerializedName("user_email") val user_email: String,
    @SerializedName("user_nicename") val user_nicename: String,
    @SerializedName("user_display_name") val user_display_name: String
)
