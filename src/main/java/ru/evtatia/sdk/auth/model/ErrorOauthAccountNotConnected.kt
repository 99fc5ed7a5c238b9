/*
 * Error data naming an OAuth service provider, with an optional phone and email, filled from JSON
 * and made Parcelable. writeToParcel and createFromParcel must keep the same order of slots:
 * service, then phone, then email.
 */
package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ru.evtatia.sdk.auth.account.socialAccount.model.OauthServiceProvider

data class ErrorOauthAccountNotConnected(
    @SerializedName("service")
    val service: OauthServiceProvider,

    @SerializedName("phone")
    val phone: String?,

    @SerializedName("email")
    val email: String?,
) : ProcessError(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The enum travels as its constant name. createFromParcel turns it back with valueOf,
            // which throws if the name is not a constant of OauthServiceProvider.
            writeString(service.name)
            // writeString accepts null and readString then returns null, so phone and email need
            // no separate presence flag.
            writeString(phone)
            writeString(email)
        }
    }

    companion object CREATOR : Parcelable.Creator<ErrorOauthAccountNotConnected> {
        override fun createFromParcel(parcel: Parcel): ErrorOauthAccountNotConnected {
            // The !! cannot fail for parcels written by writeToParcel, since service is non-null
            // and its name is always written.
            return ErrorOauthAccountNotConnected(
                OauthServiceProvider.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ErrorOauthAccountNotConnected?> {
            return arrayOfNulls(size)
        }
    }
}
