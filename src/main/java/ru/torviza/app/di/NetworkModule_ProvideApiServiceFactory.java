/*
 * Builds an ApiService on each get() by taking a Retrofit from its provider and passing it to the
 * module's provideApiService, so the Retrofit chain is resolved before the service.
 */
package ru.torviza.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import ru.torviza.app.data.remote.ApiService;

/**
 * Provides ApiService from NetworkModule.provideApiService, in the form Dagger generates.
 */
public final class NetworkModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // Retrofit is fetched on every call, so whether one instance is shared depends on how its
    // provider is scoped; a null service throws.
    return Preconditions.checkNotNullFromProvides(module.provideApiService(retrofitProvider.get()));
  }

  public static NetworkModule_ProvideApiServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceFactory(module, retrofitProvider);
  }
}
