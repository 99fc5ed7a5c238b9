/*
 * The user's profile as the service returns it; only the id is required, and every other field may
 * be null.
 */
package ru.torviza.app.data.remote.models

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("id") val id: String,
    @SerializedName("email") val email: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("phone") val phone: String?
)
