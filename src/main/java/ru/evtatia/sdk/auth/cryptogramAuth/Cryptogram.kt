package ru.evtatia.sdk.auth.cryptogramAuth

import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import ru.evtatia.sdk.auth.ClientAppParams
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.serverTime.ServerTimeRepositoryImpl

/**
 * "clientId.time.signature": the service's current time in epoch seconds, signed with the
 * client's secret (HMAC-SHA256). Debug mode does not change it.
 */
internal suspend fun createCryptogram(
    isDebugMode: Boolean,
    params: ClientAppParams,
    serverTime: ServerTimeRepositoryImpl
): String {
    // A failed time request throws IllegalStateException; the device clock is never used in its
    // place.
    val time = when (val result = serverTime.getServerTime()) {
        is Result.Success -> result.value.toEpochSecond()
        is Result.Fail -> throw IllegalStateException("No server time: ${result.value}")
    }
    // The key is the client secret's UTF-8 bytes.
    val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(params.clientSecret.toByteArray(), "HmacSHA256")) }
    // Only "clientId.time" is signed. For clientId "app" at time 100 that is "app.100". URL-safe
    // Base64 without line breaks keeps the token on one line.
    val signature = Base64.encodeToString(mac.doFinal("${params.clientId}.$time".toByteArray()), Base64.NO_WRAP or Base64.URL_SAFE)
    return "${params.clientId}.$time.$signature"
}
