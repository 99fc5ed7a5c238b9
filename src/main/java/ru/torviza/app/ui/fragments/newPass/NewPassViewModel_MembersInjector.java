package ru.torviza.app.ui.fragments.newPass;

import ru.torviza.app.data.remote.ApiService;
import ru.torviza.app.helpers.SharedPreferencesHelper;

/**
 * Sets the @Inject fields of NewPassViewModel, in the form Dagger generates.
 */
public final class NewPassViewModel_MembersInjector {
  private NewPassViewModel_MembersInjector() {
  }

  public static void injectShPrefs(NewPassViewModel instance, SharedPreferencesHelper shPrefs) {
    // Called after the ViewModel exists. Until then shPrefs and apiService are unset, so the
    // constructor cannot use them.
    instance.shPrefs = shPrefs;
  }

  public static void injectApiService(NewPassViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
