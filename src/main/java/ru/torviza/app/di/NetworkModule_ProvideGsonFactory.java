/*
 * Supplies a Gson by calling the module's provideGson on each get(); the Retrofit factory takes
 * its Gson from a provider of this type.
 */
package ru.torviza.app.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides Gson from NetworkModule.provideGson, in the form Dagger generates.
 */
public final class NetworkModule_ProvideGsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public NetworkModule_ProvideGsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // A null from the module throws here rather than reaching Retrofit.
    return Preconditions.checkNotNullFromProvides(module.provideGson());
  }

  public static NetworkModule_ProvideGsonFactory create(NetworkModule module) {
    return new NetworkModule_ProvideGsonFactory(module);
  }
}
