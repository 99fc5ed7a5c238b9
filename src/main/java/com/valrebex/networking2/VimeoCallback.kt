package com.valrebex.networking2

/** Receives the outcome of a request. */
interface VimeoCallback<T> {
    /**
     * Called with the error when a request fails. LocalVimeoCallAdapter calls it through its
     * executor.
     */
    fun onError(error: ApiError)
}
