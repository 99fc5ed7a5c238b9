package ru.torviza.app.ui.fragments.basket;

import ru.torviza.app.data.remote.ApiService;
import ru.torviza.app.helpers.SharedPreferencesHelper;

/**
 * Sets the @Inject fields of BasketViewModel, in the form Dagger generates.
 */
public final class BasketViewModel_MembersInjector {
  private BasketViewModel_MembersInjector() {
  }

  public static void injectShPrefs(BasketViewModel instance, SharedPreferencesHelper shPrefs) {
    // These are direct field writes, so shPrefs and apiService must stay non-private in
    // BasketViewModel. Both are unset until injected.
    instance.shPrefs = shPrefs;
  }

  public static void injectApiService(BasketViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
