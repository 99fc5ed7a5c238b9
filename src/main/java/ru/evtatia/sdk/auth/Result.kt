package ru.evtatia.sdk.auth

import ru.evtatia.sdk.auth.model.Failure

/**
 * The outcome of a call: its value, or why it failed.
 */
sealed class Result<out T> {
    /**
     * The value the call produced; read it only after matching Success.
     */
    data class Success<out T>(val value: T) : Result<T>()
    /**
     * Fail is a Result<Nothing>, so it fits any Result<T> without a cast.
     */
    data class Fail(val value: Failure) : Result<Nothing>()
}
