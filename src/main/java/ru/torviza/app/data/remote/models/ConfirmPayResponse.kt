/*
 * A payment's state as the service reports it: its id, whether it is paid, and an optional
 * confirmation with a nullable URL.
 */
package ru.torviza.app.data.remote.models

import com.google.gson.annotations.SerializedName

data class ConfirmPayResponse(
    @SerializedName("payment") val payment: Payment
) {

    data class Payment(
        @SerializedName("id") val id: String,
        @SerializedName("paid") val paid: Boolean,
        @SerializedName("confirmation") val confirmation: Confirmation?
    )

    data class Confirmation(
        @SerializedName("confirmation_url") val confirmationUrl: String?
    )
}
