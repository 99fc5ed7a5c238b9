/*
 * Models "migration not needed" as one shared ProcessError instance that can cross a Parcel.
 * Writing stores one int, and reading consumes it and returns the same object.
 */
package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Process error returned when migration is not needed.
 */
object NotNeedMigration : ProcessError() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<NotNeedMigration> {

        override fun createFromParcel(source: Parcel): NotNeedMigration {
            // The value is ignored, but reading it keeps the parcel position matched to the int
            // that writeToParcel wrote.
            source.readInt()
            return NotNeedMigration
        }

        override fun newArray(size: Int): Array<out NotNeedMigration?> {
            return arrayOfNulls(size)
        }
    }
}
