/*
 * Supplies the OkHttpClient that the Retrofit factory receives through its client provider,
 * calling the module's provideOkHttpClient on each get() and caching nothing here.
 */
package ru.torviza.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/**
 * Provides OkHttpClient from NetworkModule.provideOkHttpClient, in the form Dagger generates.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // A null client from the module throws at this point.
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module) {
    return new NetworkModule_ProvideOkHttpClientFactory(module);
  }
}
