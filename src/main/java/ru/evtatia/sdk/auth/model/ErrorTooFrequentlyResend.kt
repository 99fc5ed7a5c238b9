/*
 * Error data holding nextResendFrom, the moment from JSON after which a resend is allowed, made
 * Parcelable as one Serializable timestamp.
 */
package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import org.threeten.bp.OffsetDateTime

data class ErrorTooFrequentlyResend(
    @SerializedName("nextResendFrom")
    val nextResendFrom: OffsetDateTime
) : ProcessError(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeSerializable(nextResendFrom)
        }
    }

    /**
     * Naming the companion CREATOR yields the static field that Android's unparceling requires.
     */
    companion object CREATOR : Parcelable.Creator<ErrorTooFrequentlyResend> {
        override fun createFromParcel(parcel: Parcel): ErrorTooFrequentlyResend {
            // The cast succeeds because writeToParcel always stores a non-null OffsetDateTime in
            // this single slot.
            return ErrorTooFrequentlyResend(parcel.readSerializable() as OffsetDateTime)
        }

        override fun newArray(size: Int): Array<ErrorTooFrequentlyResend?> {
            return arrayOfNulls(size)
        }
    }
}
