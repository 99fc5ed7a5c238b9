/*
 * Singleton error value that is Parcelable. It writes one int and reads it back, then returns the
 * same object.
 */
package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Номер телефона совпадает с текущим
 */
object ErrorPhoneIsSameAsCurrent : ProcessError(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // This int carries no data; createFromParcel reads it only to stay aligned.
            writeInt(1)
        }
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ErrorPhoneIsSameAsCurrent> =
        object : Parcelable.Creator<ErrorPhoneIsSameAsCurrent> {
            override fun createFromParcel(parcel: Parcel): ErrorPhoneIsSameAsCurrent {
                parcel.readInt()
                // Yields the singleton itself, so equality by identity survives a round trip.
                return ErrorPhoneIsSameAsCurrent
            }

            override fun newArray(size: Int): Array<ErrorPhoneIsSameAsCurrent?> {
                return arrayOfNulls(size)
            }
        }
}
