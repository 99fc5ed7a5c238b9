// Stand-in for the device-profiling SDK (see TMXConfig.kt). A device service is not rebuilt: each
// profile request is answered on a worker thread with a fresh session id, or with the next result
// a test has queued through answerNext.
package com.threatmetrix.TrustDefender

import java.util.UUID

class TMXProfiling private constructor() {

    fun interface TMXEndNotifier {
        fun complete(result: TMXProfilingHandle.Result?)
    }

    private val queued = ArrayDeque<TMXProfilingHandle.Result?>()

    fun init(config: TMXConfig) = Unit

    @Synchronized
    fun profile(notifier: TMXEndNotifier) {
        val result = if (queued.isNotEmpty()) queued.removeFirst()
        else TMXProfilingHandle.Result(TMXStatusCode.TMX_OK, UUID.randomUUID().toString())
        Thread { notifier.complete(result) }.start()
    }

    /** Makes the next profile requests answer with these results, in order (a null result too). */
    @Synchronized
    fun answerNext(vararg results: TMXProfilingHandle.Result?) {
        queued.addAll(results)
    }

    companion object {
        private val instance = TMXProfiling()

        @JvmStatic
        fun getInstance() = instance
    }
}
