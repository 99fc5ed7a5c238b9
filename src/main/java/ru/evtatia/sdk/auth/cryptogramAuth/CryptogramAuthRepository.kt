package ru.evtatia.sdk.auth.cryptogramAuth

import ru.evtatia.sdk.auth.CryptogramAuthApi

/**
 * Signs in with a cryptogram of the client application.
 */
interface CryptogramAuthRepository

/**
 * cryptogram is a suspend function, so it must be called from a coroutine.
 */
internal class CryptogramAuthRepositoryImpl(
    private val api: CryptogramAuthApi,
    private val cryptogram: suspend () -> String
) : CryptogramAuthRepository
