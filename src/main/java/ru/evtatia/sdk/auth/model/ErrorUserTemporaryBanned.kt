package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime

/**
 * Error user banned indicates that user can't process the request,
 * because his account is banned temporary.
 *
 * @property bannedUntil date until user is banned
 */
data class ErrorUserTemporaryBanned(
    @SerializedName("bannedUntil") val bannedUntil: OffsetDateTime
) : ProcessError() {

    /**
     * Parcels bannedUntil through Java serialization, so the value must stay Serializable; the
     * reader casts it straight back to OffsetDateTime.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeSerializable(bannedUntil)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ErrorUserTemporaryBanned> {

            override fun createFromParcel(parcel: Parcel): ErrorUserTemporaryBanned {
                // The unchecked cast throws if the parcel holds anything other than an
                // OffsetDateTime written by writeToParcel above.
                return ErrorUserTemporaryBanned(parcel.readSerializable() as OffsetDateTime)
            }

            override fun newArray(size: Int): Array<ErrorUserTemporaryBanned?> = arrayOfNulls(size)
        }
    }
}
