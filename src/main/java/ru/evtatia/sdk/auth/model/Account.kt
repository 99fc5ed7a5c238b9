/*
 * An account the user can choose, sent between Android components as a Parcel that holds only its
 * id.
 */
package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An account the user may choose to go on with.
 */
data class Account(@SerializedName("id") val id: String) : Parcelable {

    /**
     * The id is the only thing written, so createFromParcel reads back exactly one string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(id)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Account> {

            // The !! throws if the parcel holds a null string where the id should be.
            override fun createFromParcel(source: Parcel): Account = Account(source.readString()!!)

            override fun newArray(size: Int): Array<out Account?> = arrayOfNulls(size)
        }
    }
}
