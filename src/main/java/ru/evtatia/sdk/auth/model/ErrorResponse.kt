package ru.evtatia.sdk.auth.model

import com.google.gson.annotations.SerializedName

/**
 * An error body of the service. Its "type" field tells the kind; see the ErrorResponse adapter of
 * the SDK's gson.
 */
sealed class ErrorResponse

/**
 * retryAfter is null when the body leaves it out.
 */
class TechnicalErrorResponse(@SerializedName("retryAfter") val retryAfter: Long? = null) : ErrorResponse()

/**
 * parameterNames is null, not empty, when the body has none.
 */
class IllegalParametersErrorResponse(
    @SerializedName("parameterNames") val parameterNames: List<String>? = null
) : ErrorResponse()

class InvalidTokenErrorResponse : ErrorResponse()

/**
 * rule is null when the body leaves it out.
 */
class RulesViolationErrorResponse(@SerializedName("rule") val rule: RuleViolationType? = null) : ErrorResponse()
