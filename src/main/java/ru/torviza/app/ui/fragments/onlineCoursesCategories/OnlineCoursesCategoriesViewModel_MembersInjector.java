/*
 * Supplies OnlineCoursesCategoriesViewModel's shPrefs and apiService by setting its fields
 * directly once it exists; the private constructor keeps the class to these two static setters.
 */
package ru.torviza.app.ui.fragments.onlineCoursesCategories;

import ru.torviza.app.data.remote.ApiService;
import ru.torviza.app.helpers.SharedPreferencesHelper;

/**
 * Sets the @Inject fields of OnlineCoursesCategoriesViewModel, in the form Dagger generates.
 */
public final class OnlineCoursesCategoriesViewModel_MembersInjector {
  private OnlineCoursesCategoriesViewModel_MembersInjector() {
  }

  public static void injectShPrefs(OnlineCoursesCategoriesViewModel instance, SharedPreferencesHelper shPrefs) {
    instance.shPrefs = shPrefs;
  }

  /**
   * The argument is stored as given, with no null check.
   */
  public static void injectApiService(OnlineCoursesCategoriesViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
