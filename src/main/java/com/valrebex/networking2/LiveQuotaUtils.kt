/*
 * Adds a statusType extension that converts LiveQuota's raw status string through asEnum, passing
 * UNKNOWN as the fallback.
 */
@file:JvmName("LiveQuotaUtils")

package com.valrebex.networking2

import com.valrebex.networking2.enums.LiveQuotaStatusType
import com.valrebex.networking2.enums.asEnum

val LiveQuota.statusType: LiveQuotaStatusType get() = status.asEnum(LiveQuotaStatusType.UNKNOWN)
