/*
 * Models the server's reset reply: a success flag plus a nested status and message, mapped by
 * Gson.
 */
package ru.torviza.app.data.remote.models

import com.google.gson.annotations.SerializedName

data class ResetResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: Data
) {
    data class Data(
        @SerializedName("status") val status: String,
        @SerializedName("message") val message: String
    )
}
