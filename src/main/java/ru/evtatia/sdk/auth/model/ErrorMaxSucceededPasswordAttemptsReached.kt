/*
 * Error data carrying a bannedUntil timestamp, filled from the JSON key of the same name and made
 * Parcelable. writeToParcel stores the single field as a Serializable, and CREATOR reads it back
 * from the same position to rebuild the object.
 */
package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import org.threeten.bp.OffsetDateTime

data class ErrorMaxSucceededPasswordAttemptsReached(
    @SerializedName("bannedUntil")
    val bannedUntil: OffsetDateTime
) : ProcessError(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeSerializable(bannedUntil)
        }
    }

    /**
     * Naming the companion CREATOR makes it compile to the static CREATOR field that Android looks
     * up when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<ErrorMaxSucceededPasswordAttemptsReached> {
        override fun createFromParcel(parcel: Parcel): ErrorMaxSucceededPasswordAttemptsReached {
            // The cast to the non-null type fails on a null or foreign slot, but writeToParcel
            // always writes a non-null OffsetDateTime here.
            return ErrorMaxSucceededPasswordAttemptsReached(parcel.readSerializable() as OffsetDateTime)
        }

        override fun newArray(size: Int): Array<ErrorMaxSucceededPasswordAttemptsReached?> {
            return arrayOfNulls(size)
        }
    }
}
