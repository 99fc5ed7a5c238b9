/*
 * The failure for an invalid token, a single object whose parcel form is one int.
 */
package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable

object InvalidTokenFailure : Failure() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The 1 carries no data; createFromParcel reads it back only to keep the parcel position
        // in step.
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<InvalidTokenFailure> {

        override fun createFromParcel(source: Parcel): InvalidTokenFailure {
            source.readInt()
            // Returns the one shared object, so identity checks on this failure still hold after
            // unparcelling.
            return InvalidTokenFailure
        }

        override fun newArray(size: Int): Array<out InvalidTokenFailure?> {
            return arrayOfNulls(size)
        }
    }
}
