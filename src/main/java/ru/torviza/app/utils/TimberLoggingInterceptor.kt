package ru.torviza.app.utils

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Logs each request and its answer, with the time it took, through Timber.
 */
class TimberLoggingInterceptor : Interceptor {

    /**
     * If proceed throws, the exception passes on unchanged and no "<--" line is logged for that
     * request.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        Timber.d("--> %s %s", request.method, request.url)
        val response = chain.proceed(request)
        // Elapsed nanoseconds divided by 1_000_000 give whole milliseconds, truncated: 2_700_000
        // ns logs as 2 ms.
        Timber.d("<-- %d %s (%d ms)", response.code, request.url, (System.nanoTime() - start) / 1_000_000)
        return response
    }
}
