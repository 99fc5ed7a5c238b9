/*
 * An error body from the service, reduced to its optional "message".
 */
package ru.torviza.app.data.remote.models

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("message") val message: String?
)
