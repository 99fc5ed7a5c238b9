/*
 * Field-less singleton error that is still Parcelable. One int is written on the way out and
 * consumed on the way in, and unparceling hands back the same object.
 */
package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable

object ErrorPhoneIsAlreadyAssignedToAccountWithoutEmail : ProcessError(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // One int is written so the read side has a matching value to consume.
            writeInt(1)
        }
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ErrorPhoneIsAlreadyAssignedToAccountWithoutEmail> =
        object : Parcelable.Creator<ErrorPhoneIsAlreadyAssignedToAccountWithoutEmail> {
            override fun createFromParcel(parcel: Parcel): ErrorPhoneIsAlreadyAssignedToAccountWithoutEmail {
                // The value is discarded; reading it keeps the parcel position in step with
                // writeToParcel.
                parcel.readInt()
                // Returns the existing object rather than a copy, so identity comparisons still
                // hold after unparceling.
                return ErrorPhoneIsAlreadyAssignedToAccountWithoutEmail
            }

            override fun newArray(size: Int): Array<ErrorPhoneIsAlreadyAssignedToAccountWithoutEmail?> {
                return arrayOfNulls(size)
            }
        }
}
