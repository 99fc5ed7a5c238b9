/*
 * Checks that SignInApiImpl's check, accept and decline each send a POST to the sign-in QR path of
 * the given process id. The calls go through a Ktor client on a mock engine.
 */
package ru.evtatia.sdk.signInApi

import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.features.defaultRequest
import io.ktor.client.features.json.GsonSerializer
import io.ktor.client.features.json.JsonFeature
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.headersOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SignInApiImplTest {

    @Test
    fun checkAcceptAndDeclineCallTheService() = runBlocking {
        val calls = mutableListOf<String>()
        val engine = MockEngine { request ->
            calls.add("${request.method.value} ${request.url.encodedPath}")
            // Each request gets an empty JSON object with a JSON content type, so the Gson
            // serializer can read a body.
            respond("{}", headers = headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString()))
        }
        val api = SignInApiImpl(HttpClient(engine) {
            install(JsonFeature) { serializer = GsonSerializer() }
            // Only the method and path are recorded, so the host merely has to be set.
            defaultRequest { url.host = "auth.test" }
        })

        api.check("p1")
        api.accept("p1")
        api.decline("p2")

        assertEquals(listOf("POST /signin/qr/p1/check", "POST /signin/qr/p1/accept", "POST /signin/qr/p2/decline"), calls)
    }
}
