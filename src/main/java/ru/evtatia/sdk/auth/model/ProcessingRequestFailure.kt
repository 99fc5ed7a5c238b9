package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Processing request failure is returned when API is processing several request.
 *
 * [retryAfter] is a time to retry operation after.
 */
data class ProcessingRequestFailure(val retryAfter: Long) : Failure() {

    /**
     * retryAfter is non-null, so it is written as a plain long with no presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(retryAfter)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProcessingRequestFailure> {

            override fun createFromParcel(parcel: Parcel): ProcessingRequestFailure {
                // Reads exactly the one long written by writeToParcel; any new field must be read
                // in the same order.
                return ProcessingRequestFailure(parcel.readLong())
            }

            override fun newArray(size: Int): Array<ProcessingRequestFailure?> = arrayOfNulls(size)
        }
    }
}
