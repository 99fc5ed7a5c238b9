/*
 * Maps whatever goes wrong in an API call to a Failure inside Result.Fail. parseResponse reads a
 * finished Retrofit Response: a success yields the body, while an error status has its body parsed
 * as JSON to an ErrorResponse and mapped by ErrorResponse.toFailure. execute guards a whole
 * suspend call, and both route thrown exceptions through Exception.toFailure.
 */
package ru.evtatia.sdk.auth

import java.io.InterruptedIOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.Response

import ru.evtatia.sdk.auth.model.ErrorResponse
import ru.evtatia.sdk.auth.model.Failure
import ru.evtatia.sdk.auth.model.IllegalParametersErrorResponse
import ru.evtatia.sdk.auth.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.model.InvalidTokenErrorResponse
import ru.evtatia.sdk.auth.model.InvalidTokenFailure
import ru.evtatia.sdk.auth.model.NetworkConnectionFailure
import ru.evtatia.sdk.auth.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.model.RulesViolationErrorResponse
import ru.evtatia.sdk.auth.model.RulesViolationFailure
import ru.evtatia.sdk.auth.model.TechnicalErrorResponse
import ru.evtatia.sdk.auth.model.TechnicalFailure
import ru.evtatia.sdk.auth.model.UpdateRequireFailure
import ru.evtatia.sdk.auth.model.toRuleViolationType
import ru.evtatia.sdk.signInApi.error.InvalidTokenException
import ru.evtatia.sdk.signInApi.error.PermissionErrorException
import ru.evtatia.sdk.signInApi.error.ProcessingRequestException
import ru.evtatia.sdk.signInApi.error.RuleViolationException
import ru.evtatia.sdk.signInApi.error.TechnicalErrorException

internal fun Exception.toFailure(): Failure {
    // Branches are tried top to bottom and the first match wins. Connection problems such as a
    // timeout or an unknown host become NetworkConnectionFailure carrying the exception message,
    // and any unlisted type, including a JSON parse error, ends up as a plain TechnicalFailure.
    return when {
        this is SocketException || this is SocketTimeoutException
                || this is InterruptedIOException || this is UnknownHostException
        -> NetworkConnectionFailure(message)
        this is UpdateRequiredException -> UpdateRequireFailure
        this is ProcessingRequestException -> ProcessingRequestFailure(retryAfter)
        this is PermissionErrorException -> InvalidTokenFailure
        this is InvalidTokenException -> InvalidTokenFailure
        this is TechnicalErrorException -> TechnicalFailure()
        this is RuleViolationException -> RulesViolationFailure(rule.toRuleViolationType())
        else -> TechnicalFailure()
    }
}

internal fun ErrorResponse.toFailure(): Failure {
    // There is no else branch, so the when must cover every ErrorResponse subtype, and adding a
    // subtype breaks compilation until it is mapped here; a rules violation with a null rule
    // becomes a TechnicalFailure.
    return when (this) {
        is TechnicalErrorResponse -> TechnicalFailure(retryAfter)
        is IllegalParametersErrorResponse -> IllegalParametersFailure(parameterNames)
        is InvalidTokenErrorResponse -> InvalidTokenFailure
        is RulesViolationErrorResponse -> rule
                ?.let { RulesViolationFailure(it) }
                ?: TechnicalFailure()
    }
}

internal fun <T> Response<T>.parseResponse(): Result<T> {
    return try {
        // A successful status with a null body, or a failed one with no error body, still yields
        // Fail(TechnicalFailure()) rather than null.
        if (isSuccessful) {
            body()
                    ?.let { Result.Success(it) }
                    ?: Result.Fail(TechnicalFailure())
        } else {
            errorBody()
                    ?.let { parseError(it.string()) }
                    ?: Result.Fail(TechnicalFailure())
        }
    } catch (ex: Exception) {
        Result.Fail(ex.toFailure())
    }
}

/**
 * Catches anything the block throws, so the calls inside the block need no try of their own.
 */
internal suspend fun <T> execute(block: suspend () -> Result<T>): Result<T> {
    return try {
        block()
    } catch (ex: Exception) {
        Result.Fail(ex.toFailure())
    }
}

private fun parseError(json: String): Result.Fail {
    val errorResponse = gson.fromJson(json, ErrorResponse::class.java)
    val errorFailure = errorResponse.toFailure()
    return Result.Fail(errorFailure)
}
