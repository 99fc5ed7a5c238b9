/*
 * Sends sign-in QR check, accept and decline actions as POST requests through the injected Ktor
 * client, each to a relative path built from the process id.
 */
package ru.evtatia.sdk.signInApi

import io.ktor.client.HttpClient
import io.ktor.client.request.post
import ru.evtatia.sdk.signInApi.model.SigninQrCheckResponse

internal class SignInApiImpl(
    private val httpClient: HttpClient,
) : SignInApi {

    /**
     * The response body is deserialized into SigninQrCheckResponse.
     */
    override suspend fun check(signinQrProcessId: String) =
        httpClient
            .post<SigninQrCheckResponse>("signin/qr/$signinQrProcessId/check")

    /**
     * Posting with Unit discards any response body.
     */
    override suspend fun accept(signinQrProcessId: String) {
        httpClient
            .post<Unit>("signin/qr/$signinQrProcessId/accept")
    }

    override suspend fun decline(signinQrProcessId: String) {
        httpClient
            .post<Unit>("signin/qr/$signinQrProcessId/decline")
    }
}
