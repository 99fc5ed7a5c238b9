/*
 * Represents a failed SberID request as one shared Failure object. The parcel holds a single int,
 * which reading consumes before returning the same instance.
 */
package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable

/**
 * When ask for SberID failed.
 */
object SberIdFailure : Failure() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<SberIdFailure> {

        override fun createFromParcel(source: Parcel): SberIdFailure {
            // The value is ignored and is read only to move past the int written above.
            source.readInt()
            return SberIdFailure
        }

        override fun newArray(size: Int): Array<out SberIdFailure?> {
            return arrayOfNulls(size)
        }
    }
}
