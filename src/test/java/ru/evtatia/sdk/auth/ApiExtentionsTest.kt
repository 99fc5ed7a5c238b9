/*
 * Checks the SDK's error mapping. toFailure turns exceptions and parsed error responses into
 * failure models, and parseResponse turns a Retrofit response into Result.Success or Result.Fail
 * by reading the error body's type field.
 */
package ru.evtatia.sdk.auth

import java.net.UnknownHostException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response
import ru.evtatia.sdk.auth.model.IllegalParametersErrorResponse
import ru.evtatia.sdk.auth.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.model.InvalidTokenFailure
import ru.evtatia.sdk.auth.model.NetworkConnectionFailure
import ru.evtatia.sdk.auth.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.model.RuleViolationType
import ru.evtatia.sdk.auth.model.RulesViolationErrorResponse
import ru.evtatia.sdk.auth.model.RulesViolationFailure
import ru.evtatia.sdk.auth.model.TechnicalErrorResponse
import ru.evtatia.sdk.auth.model.TechnicalFailure
import ru.evtatia.sdk.auth.model.UpdateRequireFailure
import ru.evtatia.sdk.signInApi.error.PermissionErrorException
import ru.evtatia.sdk.signInApi.error.ProcessingRequestException
import ru.evtatia.sdk.signInApi.error.RuleViolationException

class ApiExtentionsTest {

    @Test
    fun exceptionsBecomeTheirFailures() {
        // The exception's message is carried into the failure.
        assertEquals(NetworkConnectionFailure("no host"), UnknownHostException("no host").toFailure())
        assertEquals(UpdateRequireFailure, UpdateRequiredException().toFailure())
        assertEquals(ProcessingRequestFailure(30), ProcessingRequestException(30).toFailure())
        assertEquals(InvalidTokenFailure, PermissionErrorException().toFailure())
        // A rule name with no matching RuleViolationType becomes UNKNOWN instead of failing.
        assertEquals(RulesViolationFailure(RuleViolationType.UNKNOWN), RuleViolationException("NEW_RULE").toFailure())
        // An exception with no mapping of its own gives a TechnicalFailure with default arguments.
        assertEquals(TechnicalFailure(), IllegalStateException().toFailure())
    }

    @Test
    fun errorResponsesBecomeTheirFailures() {
        assertEquals(TechnicalFailure(10), TechnicalErrorResponse(10).toFailure())
        assertEquals(IllegalParametersFailure(listOf("phone")), IllegalParametersErrorResponse(listOf("phone")).toFailure())
        assertEquals(RulesViolationFailure(RuleViolationType.UNKNOWN), RulesViolationErrorResponse(RuleViolationType.UNKNOWN).toFailure())
        // A rules-violation response with no type is not kept as a rules violation; it becomes a
        // plain TechnicalFailure.
        assertEquals(TechnicalFailure(), RulesViolationErrorResponse(null).toFailure())
    }

    @Test
    fun parseResponseTurnsEachAnswerIntoItsResult() {
        val json = "application/json".toMediaType()
        // A successful response's body is wrapped unchanged.
        assertEquals(Result.Success("ok"), Response.success("ok").parseResponse())
        // The body's type field selects the failure: illegal_parameters carries parameterNames,
        // while invalid_token needs nothing more.
        assertEquals(
            Result.Fail(IllegalParametersFailure(listOf("email"))),
            Response.error<String>(400, """{"type":"illegal_parameters","parameterNames":["email"]}""".toResponseBody(json)).parseResponse()
        )
        assertEquals(
            Result.Fail(InvalidTokenFailure),
            Response.error<String>(401, """{"type":"invalid_token"}""".toResponseBody(json)).parseResponse()
        )
        // A body that is not JSON, even when labeled as JSON, ends as a default TechnicalFailure
        // rather than an exception.
        assertEquals(Result.Fail(TechnicalFailure()), Response.error<String>(500, "<html>".toResponseBody(json)).parseResponse())
    }
}
