package com.valrebex.networking2.internal

import com.valrebex.networking2.ApiError
import com.valrebex.networking2.VimeoCallback
import com.valrebex.networking2.VimeoRequest
import java.util.concurrent.Executor

/** Answers requests that are settled on the device, without the network, on [callbackExecutor]. */
internal class LocalVimeoCallAdapter(private val callbackExecutor: Executor) {

    /**
     * Never throws the error. It is handed to the callback instead.
     */
    fun <T> enqueueError(apiError: ApiError, callback: VimeoCallback<T>): VimeoRequest {
        // Runs through callbackExecutor. Unless that executor runs tasks inline, onError comes
        // after this method returns.
        callbackExecutor.execute { callback.onError(apiError) }
        // Returns an empty VimeoRequest that holds no state.
        return object : VimeoRequest {}
    }
}
