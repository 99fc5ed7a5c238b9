package ru.torviza.app.data.remote

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit instance for Vimeo video lookups.
 */
class VimeoClientAPI() {

    private lateinit var retrofit : Retrofit

    fun getClient(): Retrofit {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        // keep the access token out of the log
        interceptor.redactHeader("Authorization")
        // Added as an application interceptor, so it logs each request once as the app issued it,
        // with Authorization redacted.
        val client: OkHttpClient = OkHttpClient.Builder().addInterceptor(interceptor).build()
        retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("app.video.url", "https://api.valrebex.com/videos/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            // Callbacks come on the main thread, as Retrofit does by itself on a device, on every host.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
        return retrofit
    }
}
