/*
 * Error data holding the bannedUntil moment from JSON, made Parcelable by writing that one
 * timestamp as a Serializable and reading it back in CREATOR.
 */
package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import org.threeten.bp.OffsetDateTime

data class ErrorMaxWrongPasswordAttemptsReached(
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
     * A companion named CREATOR becomes the static field Android needs for unparceling.
     */
    companion object CREATOR : Parcelable.Creator<ErrorMaxWrongPasswordAttemptsReached> {
        override fun createFromParcel(parcel: Parcel): ErrorMaxWrongPasswordAttemptsReached {
            // Reads the only value written by writeToParcel. The cast to non-null OffsetDateTime
            // succeeds because that field can never be written as null.
            return ErrorMaxWrongPasswordAttemptsReached(parcel.readSerializable() as OffsetDateTime)
        }

        override fun newArray(size: Int): Array<ErrorMaxWrongPasswordAttemptsReached?> {
            return arrayOfNulls(size)
        }
    }
}
