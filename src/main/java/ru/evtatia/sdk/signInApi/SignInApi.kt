package ru.evtatia.sdk.signInApi

import ru.evtatia.sdk.signInApi.model.SigninQrCheckResponse

/**
 * Signing in on another device by a QR code: check the request, then accept or decline it.
 */
interface SignInApi {
    /**
     * Each call takes the id of the QR sign-in process it acts on.
     */
    suspend fun check(signinQrProcessId: String): SigninQrCheckResponse
    suspend fun accept(signinQrProcessId: String)
    suspend fun decline(signinQrProcessId: String)
}
