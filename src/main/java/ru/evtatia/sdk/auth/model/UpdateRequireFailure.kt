/*
 * Signals that the user agent is unsupported and the app must be updated, as one shared Failure
 * object whose parcel form is a single int.
 */
package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable

/**
 * When user agent is not supported, so user should update application.
 */
object UpdateRequireFailure : Failure() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<UpdateRequireFailure> {

        override fun createFromParcel(source: Parcel): UpdateRequireFailure {
            // Consumes the int written by writeToParcel so the parcel position stays matched. The
            // value itself is not checked.
            source.readInt()
            return UpdateRequireFailure
        }

        override fun newArray(size: Int): Array<out UpdateRequireFailure?> {
            return arrayOfNulls(size)
        }
    }
}
