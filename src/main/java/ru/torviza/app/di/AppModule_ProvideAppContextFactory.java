/*
 * Wraps an AppModule and returns the Context it provides; get calls the module anew on every
 * request and rejects a null result.
 */
package ru.torviza.app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides Context from AppModule.provideAppContext, in the form Dagger generates.
 */
public final class AppModule_ProvideAppContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideAppContextFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Calls provideAppContext on each get without caching. checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  @Override
  public Context get() {
    return Preconditions.checkNotNullFromProvides(module.provideAppContext());
  }

  public static AppModule_ProvideAppContextFactory create(AppModule module) {
    return new AppModule_ProvideAppContextFactory(module);
  }
}
