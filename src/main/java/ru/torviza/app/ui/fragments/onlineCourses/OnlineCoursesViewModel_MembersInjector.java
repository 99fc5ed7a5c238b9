/*
 * Writes OnlineCoursesViewModel's preferences helper and API service by plain assignment, one
 * static method per field; no instance of this class is ever created.
 */
package ru.torviza.app.ui.fragments.onlineCourses;

import ru.torviza.app.data.remote.ApiService;
import ru.torviza.app.helpers.SharedPreferencesHelper;

/**
 * Sets the @Inject fields of OnlineCoursesViewModel, in the form Dagger generates.
 */
public final class OnlineCoursesViewModel_MembersInjector {
  private OnlineCoursesViewModel_MembersInjector() {
  }

  public static void injectShPrefs(OnlineCoursesViewModel instance, SharedPreferencesHelper shPrefs) {
    instance.shPrefs = shPrefs;
  }

  /**
   * Replaces any API service set before.
   */
  public static void injectApiService(OnlineCoursesViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
