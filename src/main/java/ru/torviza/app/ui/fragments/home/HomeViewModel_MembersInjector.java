package ru.torviza.app.ui.fragments.home;

import ru.torviza.app.data.remote.ApiService;
import ru.torviza.app.helpers.SharedPreferencesHelper;

/**
 * Sets the @Inject fields of HomeViewModel, in the form Dagger generates.
 */
public final class HomeViewModel_MembersInjector {
  private HomeViewModel_MembersInjector() {
  }

  public static void injectShPrefs(HomeViewModel instance, SharedPreferencesHelper shPrefs) {
    // Fields are filled after construction, so HomeViewModel's init blocks must not read them yet.
    instance.shPrefs = shPrefs;
  }

  public static void injectApiService(HomeViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
