/*
 * Sets MyOnlineViewModel's shPrefs and apiService by plain field writes, one static method for
 * each field.
 */
package ru.torviza.app.ui.fragments.myOnline;

import ru.torviza.app.data.remote.ApiService;
import ru.torviza.app.helpers.SharedPreferencesHelper;

/**
 * Sets the @Inject fields of MyOnlineViewModel, in the form Dagger generates.
 */
public final class MyOnlineViewModel_MembersInjector {
  private MyOnlineViewModel_MembersInjector() {
  }

  public static void injectShPrefs(MyOnlineViewModel instance, SharedPreferencesHelper shPrefs) {
    instance.shPrefs = shPrefs;
  }

  /**
   * There is no null check: whatever is passed is stored as is.
   */
  public static void injectApiService(MyOnlineViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
