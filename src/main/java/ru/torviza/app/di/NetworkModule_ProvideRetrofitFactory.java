/*
 * Sits in the middle of the network chain: it takes an OkHttpClient and a Gson from their
 * providers and hands both to the module's provideRetrofit, and a provider of its result feeds the
 * ApiService factory.
 */
package ru.torviza.app.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Provides Retrofit from NetworkModule.provideRetrofit, in the form Dagger generates.
 */
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before Gson, in argument order; both come fresh from their providers
    // on each get(), and a null Retrofit throws.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofit(clientProvider.get(), gsonProvider.get()));
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, clientProvider, gsonProvider);
  }
}
