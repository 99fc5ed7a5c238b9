/*
 * Carries an optional description of a connection problem with the API as a Parcelable Failure,
 * with writeToParcel and CREATOR.createFromParcel mirroring each other through one string.
 */
package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Network connection failure returned when there is any connection problems with API.
 */
data class NetworkConnectionFailure(val description: String? = null) : Failure() {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // writeString accepts null and readString gives it back, so a missing description
        // round-trips as null.
        writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NetworkConnectionFailure> {

            override fun createFromParcel(parcel: Parcel): NetworkConnectionFailure {
                return NetworkConnectionFailure(parcel.readString())
            }

            override fun newArray(size: Int): Array<NetworkConnectionFailure?> = arrayOfNulls(size)
        }
    }
}
