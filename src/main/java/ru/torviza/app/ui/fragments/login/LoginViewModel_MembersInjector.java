package ru.torviza.app.ui.fragments.login;

import ru.torviza.app.data.remote.ApiService;
import ru.torviza.app.helpers.SharedPreferencesHelper;

/**
 * Sets the @Inject fields of LoginViewModel, in the form Dagger generates.
 */
public final class LoginViewModel_MembersInjector {
  private LoginViewModel_MembersInjector() {
  }

  public static void injectShPrefs(LoginViewModel instance, SharedPreferencesHelper shPrefs) {
    // Because these are direct writes, shPrefs and apiService in LoginViewModel cannot be private
    // or val.
    instance.shPrefs = shPrefs;
  }

  public static void injectApiService(LoginViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
