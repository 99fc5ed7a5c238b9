/*
 * Builds the service's Retrofit APIs. One OkHttp client stamps a User-Agent on each request and,
 * in debug mode, logs full bodies. One Retrofit instance on that client creates both CoreApi and
 * CryptogramAuthApi, which ApiClient holds together.
 */
package ru.evtatia.sdk.auth

import android.content.Context
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import ru.evtatia.sdk.auth.core.ServerTimeResponse

/**
 * What the client application is registered with at the service; it signs the cryptogram.
 */
class ClientAppParams(val clientId: String, val clientSecret: String)

internal interface CoreApi {
    /**
     * Resolved against the base URL. Returning Response lets callers read the status and error
     * body instead of getting an exception on a non-2xx reply.
     */
    @GET("core/server-time")
    suspend fun getServerTime(): Response<ServerTimeResponse>
}

internal interface CryptogramAuthApi

internal class ApiClient(val coreApi: CoreApi, val cryptogramAuthApi: CryptogramAuthApi)

/**
 * One Retrofit client for the service's APIs, sending the application's user agent; debug mode logs
 * the calls.
 */
internal fun createApiClient(
    context: Context,
    baseUrl: String?,
    isDebugMode: Boolean,
    applicationUserAgent: String?
): ApiClient {
    /**
     * With no application user agent, the package name is sent instead.
     */
    val userAgent = applicationUserAgent ?: context.packageName
    val client = OkHttpClient.Builder()
        .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build()) }
        .apply { if (isDebugMode) addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)) }
        .build()
    /**
     * Retrofit tries converter factories in the order they are added, so
     * EnumRetrofitConverterFactory is asked before Gson.
     */
    val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl ?: DEFAULT_BASE_URL)
        .client(client)
        .addConverterFactory(EnumRetrofitConverterFactory())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
    return ApiClient(retrofit.create(CoreApi::class.java), retrofit.create(CryptogramAuthApi::class.java))
}

/**
 * Used when baseUrl is null; Retrofit rejects a base URL whose path lacks a trailing slash.
 */
private const val DEFAULT_BASE_URL = "https://auth.example/api/"
