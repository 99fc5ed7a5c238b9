package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Request parameters failure returned when request parameters failure is not parsed
 * client side.
 *
 * Returns raw parameters returned by API.
 */
data class RequestParametersFailure(val rawErrorBody: String? = null) : Failure() {

    /**
     * The raw error body is parcelled as is; null stays null after unparcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(rawErrorBody)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestParametersFailure> {

            override fun createFromParcel(parcel: Parcel): RequestParametersFailure {
                // Mirrors the single writeString call, so a null body comes back as null.
                return RequestParametersFailure(parcel.readString())
            }

            override fun newArray(size: Int): Array<RequestParametersFailure?> = arrayOfNulls(size)
        }
    }
}
