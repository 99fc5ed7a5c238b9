/*
 * Wraps one RuleViolationType as a Parcelable Failure, stored in the parcel by its enum constant
 * name and rebuilt from that name.
 */
package ru.evtatia.sdk.auth.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Rules violation failure appears when user client is trying to violate some process rule.
 */
data class RulesViolationFailure(val rule: RuleViolationType) : Failure() {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(rule.name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RulesViolationFailure> {

            override fun createFromParcel(parcel: Parcel): RulesViolationFailure {
                // The string must name a RuleViolationType constant. valueOf throws
                // IllegalArgumentException for any other name, and !! throws if the string is
                // null.
                return RulesViolationFailure(RuleViolationType.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<RulesViolationFailure?> = arrayOfNulls(size)
        }
    }
}
