/*
 * Builds MainViewModel through its constructor, taking an ApiService and a SharedPreferencesHelper
 * from their providers on every get(); no instance is kept, so each call returns a new view model.
 */
package ru.torviza.app.ui.activities.main;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.torviza.app.data.remote.ApiService;
import ru.torviza.app.helpers.SharedPreferencesHelper;

/**
 * Makes a new MainViewModel for each get(), in the form Dagger generates.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SharedPreferencesHelper> shPrefsProvider;

  public MainViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SharedPreferencesHelper> shPrefsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.shPrefsProvider = shPrefsProvider;
  }

  @Override
  public MainViewModel get() {
    // The fragment view models receive these two through field setters, but this one gets them as
    // constructor arguments.
    return new MainViewModel(apiServiceProvider.get(), shPrefsProvider.get());
  }

  public static MainViewModel_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<SharedPreferencesHelper> shPrefsProvider) {
    return new MainViewModel_Factory(apiServiceProvider, shPrefsProvider);
  }
}
