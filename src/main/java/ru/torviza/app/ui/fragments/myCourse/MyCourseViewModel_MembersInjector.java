/*
 * Assigns the preferences helper and the API service into MyCourseViewModel's fields; the private
 * constructor means the class is never instantiated.
 */
package ru.torviza.app.ui.fragments.myCourse;

import ru.torviza.app.data.remote.ApiService;
import ru.torviza.app.helpers.SharedPreferencesHelper;

/**
 * Sets the @Inject fields of MyCourseViewModel, in the form Dagger generates.
 */
public final class MyCourseViewModel_MembersInjector {
  private MyCourseViewModel_MembersInjector() {
  }

  /**
   * The field stays unset until this is called after construction.
   */
  public static void injectShPrefs(MyCourseViewModel instance, SharedPreferencesHelper shPrefs) {
    instance.shPrefs = shPrefs;
  }

  public static void injectApiService(MyCourseViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
