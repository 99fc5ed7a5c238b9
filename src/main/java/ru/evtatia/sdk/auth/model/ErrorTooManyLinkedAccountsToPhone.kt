package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * На один номер телефона возможно привязать только определённое кол-во аккаунтов. Слишком много аккаунтов уже
 * привязано к номеру телефона
 */
data class ErrorTooManyLinkedAccountsToPhone(
    // количество аккаунтов, привязанных к номеру телефона
    @SerializedName("count")
    val count: Int
) : ProcessError(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The whole parcel is this one int; count is non-null, so no presence flag is needed.
            writeInt(count)
        }
    }

    companion object CREATOR : Parcelable.Creator<ErrorTooManyLinkedAccountsToPhone> {

        override fun createFromParcel(parcel: Parcel): ErrorTooManyLinkedAccountsToPhone {
            // Reads the single int written by writeToParcel; adding fields requires matching order
            // on both sides.
            return ErrorTooManyLinkedAccountsToPhone(parcel.readInt())
        }

        override fun newArray(size: Int): Array<ErrorTooManyLinkedAccountsToPhone?> {
            return arrayOfNulls(size)
        }
    }
}
