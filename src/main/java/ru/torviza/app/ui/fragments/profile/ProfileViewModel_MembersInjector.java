package ru.torviza.app.ui.fragments.profile;

import ru.torviza.app.data.remote.ApiService;
import ru.torviza.app.helpers.SharedPreferencesHelper;

/**
 * Sets the @Inject fields of ProfileViewModel, in the form Dagger generates.
 */
public final class ProfileViewModel_MembersInjector {
  private ProfileViewModel_MembersInjector() {
  }

  public static void injectShPrefs(ProfileViewModel instance, SharedPreferencesHelper shPrefs) {
    // Set after the constructor runs, so ProfileViewModel's initializers must not read either
    // field.
    instance.shPrefs = shPrefs;
  }

  public static void injectApiService(ProfileViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
