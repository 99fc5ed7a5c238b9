/*
 * Carries four required navigation arguments for a fragment and converts them to and from an
 * Android Bundle under fixed string keys. toBundle writes every key. fromBundle reads the keys
 * back in the order processId, accounts, processType, expireAt and throws IllegalArgumentException
 * at the first one that is absent or null. ProcessType and OffsetDateTime are stored as Parcelable
 * or Serializable, chosen by reflection on their declared classes, and
 * UnsupportedOperationException results when neither interface fits.
 */
package ru.evtatia.sdk.auth.account.select

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.ProcessType
import ru.evtatia.sdk.auth.model.Account

/**
 * Because accounts is an Array, the generated equals and hashCode compare it by reference, so two
 * instances holding equal but distinct arrays are not equal.
 */
data class SelectAccountFragmentArgs(
    val processId: String,
    val accounts: Array<Account>,
    val processType: ProcessType,
    val expireAt: OffsetDateTime
) : NavArgs {
    /**
     * The keys written here must match the ones fromBundle reads, so fromBundle(toBundle()) gives
     * back an equal set of values.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("processId", this.processId)
        // This call compiles only because Account is a Parcelable subtype; an empty array is
        // stored and read back as an empty array.
        result.putParcelableArray("accounts", this.accounts)
        // The test runs on the declared class, not on the runtime value, and Parcelable wins when
        // a type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(ProcessType::class.java)) {
            result.putParcelable("processType", this.processType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProcessType::class.java)) {
            result.putSerializable("processType", this.processType as Serializable)
        } else {
            throw UnsupportedOperationException(
                ProcessType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(OffsetDateTime::class.java)) {
            result.putParcelable("expireAt", this.expireAt as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OffsetDateTime::class.java)) {
            result.putSerializable("expireAt", this.expireAt as Serializable)
        } else {
            throw UnsupportedOperationException(
                OffsetDateTime::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectAccountFragmentArgs {
            // The class loader is set first so that unparcelling Account and the other app classes
            // does not fail to find them.
            bundle.setClassLoader(SelectAccountFragmentArgs::class.java.classLoader)
            val processId: String
            val accounts: Array<Account>
            val processType: ProcessType
            val expireAt: OffsetDateTime
            if (bundle.containsKey("processId")) {
                // containsKey separates a missing key from a key stored with null, which is why
                // each argument has two different error messages.
                processId = bundle.getString("processId") ?: throw IllegalArgumentException(
                    "Argument \"processId\" is marked as non-null but was passed a null value."
                )
                if (bundle.containsKey("accounts")) {
                    // Each element is cast to Account, so a foreign Parcelable in the array throws
                    // ClassCastException; the elements are copied into a new typed array.
                    accounts = bundle.getParcelableArray("accounts")?.map { it as Account }?.toTypedArray()
                        ?: throw IllegalArgumentException(
                            "Argument \"accounts\" is marked as non-null but was passed a null value."
                        )
                    if (bundle.containsKey("processType")) {
                        // The same reflection test as in toBundle runs here, so a type that could
                        // never have been written fails the same way on read.
                        if (!Parcelable::class.java.isAssignableFrom(ProcessType::class.java) &&
                            !Serializable::class.java.isAssignableFrom(ProcessType::class.java)
                        ) {
                            throw UnsupportedOperationException(
                                ProcessType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        // A stored value of the wrong type throws ClassCastException from the
                        // cast, not the IllegalArgumentException from the elvis.
                        processType = bundle.get("processType") as ProcessType? ?: throw
                                IllegalArgumentException("Argument \"processType\" is marked as non-null but was passed a null value.")
                        if (bundle.containsKey("expireAt")) {
                            if (!Parcelable::class.java.isAssignableFrom(OffsetDateTime::class.java) &&
                                !Serializable::class.java.isAssignableFrom(OffsetDateTime::class.java)
                            ) {
                                throw UnsupportedOperationException(
                                    OffsetDateTime::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                                )
                            }
                            expireAt = bundle.get("expireAt") as OffsetDateTime? ?: throw
                                    IllegalArgumentException("Argument \"expireAt\" is marked as non-null but was passed a null value.")
                            // This is the only successful exit, reached only after all four keys
                            // have been checked in nesting order.
                            return SelectAccountFragmentArgs(processId, accounts, processType, expireAt)
                        } else {
                            throw IllegalArgumentException(
                                "Required argument \"expireAt\" is missing and does not have an android:defaultValue"
                            )
                        }
                    } else {
                        throw IllegalArgumentException(
                            "Required argument \"processType\" is missing and does not have an android:defaultValue"
                        )
                    }
                } else {
                    throw IllegalArgumentException(
                        "Required argument \"accounts\" is missing and does not have an android:defaultValue"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"processId\" is missing and does not have an android:defaultValue"
                )
            }
        }
    }
}
