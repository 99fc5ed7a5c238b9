/*
 * Creates a ConfirmPayViewModel by constructor injection: each get() takes an ApiService and a
 * SharedPreferencesHelper from their providers and passes them in, so nothing is cached and two
 * calls give two view models.
 */
package ru.torviza.app.ui.activities.confirmPay;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.torviza.app.data.remote.ApiService;
import ru.torviza.app.helpers.SharedPreferencesHelper;

/**
 * Makes a new ConfirmPayViewModel for each get(), in the form Dagger generates.
 */
public final class ConfirmPayViewModel_Factory implements Factory<ConfirmPayViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SharedPreferencesHelper> shPrefsProvider;

  public ConfirmPayViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SharedPreferencesHelper> shPrefsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.shPrefsProvider = shPrefsProvider;
  }

  @Override
  public ConfirmPayViewModel get() {
    // Arguments are resolved in constructor order, service first; if a provider throws, no view
    // model is built.
    return new ConfirmPayViewModel(apiServiceProvider.get(), shPrefsProvider.get());
  }

  public static ConfirmPayViewModel_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<SharedPreferencesHelper> shPrefsProvider) {
    return new ConfirmPayViewModel_Factory(apiServiceProvider, shPrefsProvider);
  }
}
