/*
 * Holds a scope id with its titles, filled from JSON by Gson through the serialized names, and
 * passed through a Parcel as a string followed by a string list.
 */
package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Scope with its id and titles.
 */
data class Scope(@SerializedName("id") val id: String, @SerializedName("titles") val titles: List<String>): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeStringList(titles)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Scope> {

            override fun createFromParcel(source: Parcel): Scope {
                // Reads in write order, id then titles, and !! throws NullPointerException if
                // either was stored as null.
                return Scope(source.readString()!!, source.createStringArrayList()!!)
            }

            override fun newArray(size: Int): Array<out Scope?> = arrayOfNulls(size)
        }
    }
}
