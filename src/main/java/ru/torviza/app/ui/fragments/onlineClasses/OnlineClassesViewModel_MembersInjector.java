/*
 * Gives OnlineClassesViewModel its two dependencies by field assignment after the object is
 * created; with its private constructor, the class serves only as a holder for these setters.
 */
package ru.torviza.app.ui.fragments.onlineClasses;

import ru.torviza.app.data.remote.ApiService;
import ru.torviza.app.helpers.SharedPreferencesHelper;

/**
 * Sets the @Inject fields of OnlineClassesViewModel, in the form Dagger generates.
 */
public final class OnlineClassesViewModel_MembersInjector {
  private OnlineClassesViewModel_MembersInjector() {
  }

  public static void injectShPrefs(OnlineClassesViewModel instance, SharedPreferencesHelper shPrefs) {
    instance.shPrefs = shPrefs;
  }

  public static void injectApiService(OnlineClassesViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
