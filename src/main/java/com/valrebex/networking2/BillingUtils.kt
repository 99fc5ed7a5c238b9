@file:JvmName("BillingUtils")

package com.valrebex.networking2

import com.valrebex.networking2.enums.BillingStatusType
import com.valrebex.networking2.enums.asEnum

/**
 * Returns status type for the Billing class (defaults to UNKNOWN).
 */
val Billing.statusType: BillingStatusType get() = status.asEnum(BillingStatusType.UNKNOWN)
