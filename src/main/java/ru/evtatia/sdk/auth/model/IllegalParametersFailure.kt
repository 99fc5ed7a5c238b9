package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Illegal parameters failure is returned when parameters, which should be provided for current [Process]
 * are not valid to execute the process.
 *
 * Parameters are names of parameters, which are invalid.
 */
data class IllegalParametersFailure(val parameterNames: List<String>? = null) : Failure() {

    /**
     * A null parameterNames list is written as a null marker, so it survives the round trip as
     * null rather than an empty list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeStringList(parameterNames)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IllegalParametersFailure> {

            override fun createFromParcel(parcel: Parcel): IllegalParametersFailure {
                // createStringArrayList returns null when a null list was written, matching the
                // nullable constructor parameter.
                return IllegalParametersFailure(parcel.createStringArrayList())
            }

            override fun newArray(size: Int): Array<IllegalParametersFailure?> = arrayOfNulls(size)
        }
    }
}
