/*
 * Builds a new Retrofit on each getClient call, replacing the stored one. It uses an OkHttp client
 * with TimberLoggingInterceptor as a network interceptor, Gson conversion, and a base URL taken
 * from the app.schedule.url system property, with a built-in address as the fallback.
 */
package ru.torviza.app.data.remote

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.torviza.app.utils.TimberLoggingInterceptor

class MobifitnessClientAPI() {

    private lateinit var retrofit : Retrofit

    fun getClient(): Retrofit {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        val client: OkHttpClient = OkHttpClient.Builder()
            .addNetworkInterceptor(TimberLoggingInterceptor())
            .build()

        retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("app.schedule.url", "https://mobifitness.ru/api/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            // Callbacks come on the main thread, as Retrofit does by itself on a device, on every host.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
        return retrofit
    }
}
