/*
 * Describes an unexpected API failure with an optional retryAfter value. It is parcelled as an int
 * presence flag, followed by the long only when a value is present.
 */
package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Technical failure is unexpected failure from api.
 */
data class TechnicalFailure(val retryAfter: Long? = null) : Failure() {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // writeLong cannot store null. So retryAfter 30 writes 1 and then 30, while null writes
        // only 0.
        if (retryAfter == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(retryAfter)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TechnicalFailure> {

            override fun createFromParcel(parcel: Parcel): TechnicalFailure {
                // The flag decides whether a long follows: flag 1 reads 30 back, and flag 0 reads
                // nothing more and gives null.
                return TechnicalFailure(if (parcel.readInt() == 0) null else parcel.readLong())
            }

            override fun newArray(size: Int): Array<TechnicalFailure?> = arrayOfNulls(size)
        }
    }
}
