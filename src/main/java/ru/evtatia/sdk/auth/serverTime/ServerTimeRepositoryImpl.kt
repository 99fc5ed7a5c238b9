/*
 * Unwraps the service's time from the core repository's response and passes a Fail through
 * unchanged; createCryptogram signs with this time.
 */
package ru.evtatia.sdk.auth.serverTime

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.core.CoreApiRepositoryImpl

internal class ServerTimeRepositoryImpl(private val coreApiRepository: CoreApiRepositoryImpl) {

    suspend fun getServerTime(): Result<OffsetDateTime> = when (val result = coreApiRepository.getServerTime()) {
        is Result.Success -> Result.Success(result.value.serverTime)
        is Result.Fail -> result
    }
}
