package ru.evtatia.sdk.auth.cryptogramAuth

import android.content.Context
import ru.evtatia.sdk.auth.ClientAppParams
import ru.evtatia.sdk.auth.createApiClient
import ru.evtatia.sdk.auth.core.CoreApiRepositoryImpl
import ru.evtatia.sdk.auth.serverTime.ServerTimeRepositoryImpl

/**
 * Builds the default repository from one shared API client.
 */
object CryptogramAuthRepositoryProvider {

    /**
     * Method for instantiating the default implementation of [CryptogramAuthRepository]
     *
     * @param context current context
     * @param clientAppParams parameters of API client application
     * @param baseUrl service URI
     * @param isDebugMode debug mode flag
     * @param applicationUserAgent application user agent
     */
    fun create(
        context: Context,
        clientAppParams: ClientAppParams,
        baseUrl: String? = null,
        isDebugMode: Boolean,
        applicationUserAgent: String? = null
    ): CryptogramAuthRepository {
        val apiClient = createApiClient(
            context,
            baseUrl,
            isDebugMode,
            applicationUserAgent
        )
        // Server time comes through the same API client as the cryptogram endpoint, so both use
        // one base URL and user agent.
        val serverTimeRepository = ServerTimeRepositoryImpl(CoreApiRepositoryImpl(apiClient.coreApi))
        // The lambda runs on each call, so every request gets a fresh cryptogram built against the
        // current server time instead of one fixed when the repository was created.
        return CryptogramAuthRepositoryImpl(
            apiClient.cryptogramAuthApi
        ) {
            // cryptogram is built lazily for each request
            createCryptogram(isDebugMode, clientAppParams, serverTimeRepository)
        }
    }
}
