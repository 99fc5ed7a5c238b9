/*
 * Hands Dagger a SharedPreferencesHelper by calling the module's provider method on each get();
 * this factory keeps no instance of its own.
 */
package ru.torviza.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.torviza.app.helpers.SharedPreferencesHelper;

/**
 * Provides SharedPreferencesHelper from AppModule.provideSharedPreferencesHelper, in the form Dagger generates.
 */
public final class AppModule_ProvideSharedPreferencesHelperFactory implements Factory<SharedPreferencesHelper> {
  private final AppModule module;

  public AppModule_ProvideSharedPreferencesHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferencesHelper get() {
    // If the module method returns null, checkNotNullFromProvides throws here instead of letting
    // null be injected.
    return Preconditions.checkNotNullFromProvides(module.provideSharedPreferencesHelper());
  }

  public static AppModule_ProvideSharedPreferencesHelperFactory create(AppModule module) {
    return new AppModule_ProvideSharedPreferencesHelperFactory(module);
  }
}
