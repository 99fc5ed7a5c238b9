/*
 * Finds the first ErrorCodeType whose value equals errorCode, else DEFAULT.
 */
@file:JvmName("ApiErrorUtils")

package com.valrebex.networking2

import com.valrebex.networking2.enums.ErrorCodeType

val ApiError.errorCodeType: ErrorCodeType
    get() = ErrorCodeType.values().firstOrNull { it.value == errorCode } ?: ErrorCodeType.DEFAULT
