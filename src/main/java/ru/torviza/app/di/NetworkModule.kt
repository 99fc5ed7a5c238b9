/*
 * Builds the app's API client chain: an OkHttp client, a Gson instance for snake_case JSON, a
 * Retrofit instance combining both, and the ApiService it generates. Dagger calls the client and
 * Gson providers first, then Retrofit, then the service, keeping one of each per component.
 */
package ru.torviza.app.di

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import ru.torviza.app.BuildConfig
import ru.torviza.app.data.remote.ApiService
import ru.torviza.app.di.scopes.AppScope
import ru.torviza.app.utils.TimberLoggingInterceptor

@Module
class NetworkModule {

    @Provides
    @AppScope
    fun provideOkHttpClient(): OkHttpClient {
        // Connect, read and write each allow 180 seconds, so a stalled request can take minutes
        // before its stream errors.
        val okHttpClientBuilder = OkHttpClient.Builder()
            .connectTimeout(180, TimeUnit.SECONDS)
            .readTimeout(180, TimeUnit.SECONDS)
            .writeTimeout(180, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
        if (BuildConfig.DEBUG) {
            // As a network interceptor it sees each request as actually sent, including redirects.
            // It is added only in debug builds.
            okHttpClientBuilder.addNetworkInterceptor(TimberLoggingInterceptor())
        }
        return okHttpClientBuilder.build()
    }

    @Provides
    @AppScope
    fun provideGson(): Gson {
        val gsonBuilder = GsonBuilder()
        // Maps field names to JSON keys, for example firstName to first_name, unless
        // @SerializedName overrides this.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        return gsonBuilder.create()
    }

    @Provides
    @AppScope
    fun provideRetrofit(client: OkHttpClient, gson: Gson): Retrofit {
        // The base URL comes from the app.api.url system property, falling back to the fixed
        // default. Retrofit requires it to end in a slash, and ApiService paths resolve against
        // it.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("app.api.url", "https://api.example/wp-json/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    @Provides
    @AppScope
    fun provideApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

}
