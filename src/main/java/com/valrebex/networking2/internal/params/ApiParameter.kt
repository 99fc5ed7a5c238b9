/*
 * Checks request parameters before a call is made. validateParameters turns each null or blank
 * ApiParameter into an InvalidParameter and records the value of each one that passes. If any
 * failed, it reports a single ApiError through the callback.
 */
package com.valrebex.networking2.internal.params

import com.valrebex.networking2.ApiError
import com.valrebex.networking2.InvalidParameter
import com.valrebex.networking2.VimeoCallback
import com.valrebex.networking2.VimeoRequest
import com.valrebex.networking2.enums.ErrorCodeType
import com.valrebex.networking2.internal.LocalVimeoCallAdapter

/** A request parameter to check before the request is sent. */
internal class ApiParameter(
    val parameterName: String,
    val parameterValue: String?,
    val developerMessage: String? = null
) {
    /** The value that passed the check, set by validateParameters. */
    var validatedValue: String? = null
        /**
         * Written only through setValidatedParameterValue; validateParameters leaves it null for a
         * null or blank value.
         */
        private set

    fun setValidatedParameterValue(value: String?) {
        validatedValue = value
    }
}

internal fun <T> LocalVimeoCallAdapter.validateParameters(
    callback: VimeoCallback<T>,
    developerMessage: String,
    vararg parameters: ApiParameter
): VimeoRequest? {
    val invalidParameters = parameters.mapNotNull { parameter ->
        when (parameter.parameterValue.isNullOrBlank()) {
            // A whitespace-only value counts as blank. Without a per-parameter message, the
            // fallback names the parameter, e.g. "uri is empty or null".
            true -> {
                InvalidParameter(
                    parameterName = parameter.parameterName,
                    errorCode = ErrorCodeType.INVALID_INPUT.value,
                    developerMessage = parameter.developerMessage
                        ?: "${parameter.parameterName} is empty or null"
                )
            }
            false -> {
                // Valid values are recorded even when another parameter fails; returning null
                // keeps them out of the error list.
                parameter.setValidatedParameterValue(parameter.parameterValue)
                null
            }
        }
    }

    // Null means every parameter passed, or none were given, so the caller may build its real
    // request.
    return when (invalidParameters.isNotEmpty()) {
        true -> {
            val apiError = ApiError(
                developerMessage = developerMessage,
                invalidParameters = invalidParameters
            )
            enqueueError(apiError, callback)
        }
        false -> null
    }
}
