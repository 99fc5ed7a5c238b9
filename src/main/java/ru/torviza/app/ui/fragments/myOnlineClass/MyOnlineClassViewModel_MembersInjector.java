/*
 * Injects MyOnlineClassViewModel after it is built by writing shPrefs and apiService directly;
 * neither setter depends on the other, so they can run in either order.
 */
package ru.torviza.app.ui.fragments.myOnlineClass;

import ru.torviza.app.data.remote.ApiService;
import ru.torviza.app.helpers.SharedPreferencesHelper;

/**
 * Sets the @Inject fields of MyOnlineClassViewModel, in the form Dagger generates.
 */
public final class MyOnlineClassViewModel_MembersInjector {
  private MyOnlineClassViewModel_MembersInjector() {
  }

  public static void injectShPrefs(MyOnlineClassViewModel instance, SharedPreferencesHelper shPrefs) {
    instance.shPrefs = shPrefs;
  }

  public static void injectApiService(MyOnlineClassViewModel instance, ApiService apiService) {
    // Overwrites any earlier value.
    instance.apiService = apiService;
  }
}
