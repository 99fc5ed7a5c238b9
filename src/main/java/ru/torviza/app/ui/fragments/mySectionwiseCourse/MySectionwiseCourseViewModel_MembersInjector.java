/*
 * Writes the injected preferences helper and API service into MySectionwiseCourseViewModel; the
 * class is static with a private constructor and only groups these two assignments.
 */
package ru.torviza.app.ui.fragments.mySectionwiseCourse;

import ru.torviza.app.data.remote.ApiService;
import ru.torviza.app.helpers.SharedPreferencesHelper;

/**
 * Sets the @Inject fields of MySectionwiseCourseViewModel, in the form Dagger generates.
 */
public final class MySectionwiseCourseViewModel_MembersInjector {
  private MySectionwiseCourseViewModel_MembersInjector() {
  }

  /**
   * This is called after construction, so the view model's init code sees the field unset.
   */
  public static void injectShPrefs(MySectionwiseCourseViewModel instance, SharedPreferencesHelper shPrefs) {
    instance.shPrefs = shPrefs;
  }

  public static void injectApiService(MySectionwiseCourseViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
