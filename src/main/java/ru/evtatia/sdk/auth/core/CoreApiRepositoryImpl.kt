/*
 * Asks CoreApi for the service's current time, and execute with parseResponse turn that call into
 * a Result holding a ServerTimeResponse read from the body's "serverTime" field.
 */
package ru.evtatia.sdk.auth.core

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.CoreApi
import ru.evtatia.sdk.auth.Result
import ru.evtatia.sdk.auth.execute
import ru.evtatia.sdk.auth.parseResponse

internal class ServerTimeResponse(@SerializedName("serverTime") val serverTime: OffsetDateTime)

internal class CoreApiRepositoryImpl(private val api: CoreApi) {

    suspend fun getServerTime(): Result<ServerTimeResponse> = execute { api.getServerTime().parseResponse() }
}
