/*
 * Error data with an optional retryAfter integer from JSON, made Parcelable. Because a parcel int
 * cannot hold null, an extra int records whether a value follows.
 */
package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ErrorProcessingRequest(
    @SerializedName("retryAfter")
    val retryAfter: Int? = null
) : ProcessError(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // presence flag first, then the value
            if (retryAfter == null) {
                // For example, null is written as [0], while 30 is written as [1, 30].
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(retryAfter)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ErrorProcessingRequest> {
        override fun createFromParcel(parcel: Parcel): ErrorProcessingRequest {
            // The condition reads the flag first, and the second int is read only when the flag is
            // non-zero. Zero gives null; [1, 30] gives retryAfter = 30.
            return ErrorProcessingRequest(if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<ErrorProcessingRequest?> {
            return arrayOfNulls(size)
        }
    }
}
