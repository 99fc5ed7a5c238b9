/*
 * Puts shPrefs and apiService into an OnlineClassViewModel that already exists, through direct
 * writes to its fields rather than through its constructor.
 */
package ru.torviza.app.ui.fragments.onlineClass;

import ru.torviza.app.data.remote.ApiService;
import ru.torviza.app.helpers.SharedPreferencesHelper;

/**
 * Sets the @Inject fields of OnlineClassViewModel, in the form Dagger generates.
 */
public final class OnlineClassViewModel_MembersInjector {
  private OnlineClassViewModel_MembersInjector() {
  }

  /**
   * The value is stored without a null check.
   */
  public static void injectShPrefs(OnlineClassViewModel instance, SharedPreferencesHelper shPrefs) {
    instance.shPrefs = shPrefs;
  }

  public static void injectApiService(OnlineClassViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
