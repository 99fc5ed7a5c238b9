package ru.torviza.app.ui.fragments.reg;

import ru.torviza.app.data.remote.ApiService;
import ru.torviza.app.helpers.SharedPreferencesHelper;

/**
 * Sets the @Inject fields of RegViewModel, in the form Dagger generates.
 */
public final class RegViewModel_MembersInjector {
  private RegViewModel_MembersInjector() {
  }

  public static void injectShPrefs(RegViewModel instance, SharedPreferencesHelper shPrefs) {
    // Writes fields directly, so RegViewModel needs shPrefs and apiService non-private and
    // assignable.
    instance.shPrefs = shPrefs;
  }

  public static void injectApiService(RegViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
