/*
 * Sets the shPrefs and apiService fields of OnlineCourseViewModel from outside, so both stay unset
 * until these methods run after the view model is built.
 */
package ru.torviza.app.ui.fragments.onlineCourse;

import ru.torviza.app.data.remote.ApiService;
import ru.torviza.app.helpers.SharedPreferencesHelper;

/**
 * Sets the @Inject fields of OnlineCourseViewModel, in the form Dagger generates.
 */
public final class OnlineCourseViewModel_MembersInjector {
  private OnlineCourseViewModel_MembersInjector() {
  }

  public static void injectShPrefs(OnlineCourseViewModel instance, SharedPreferencesHelper shPrefs) {
    instance.shPrefs = shPrefs;
  }

  /**
   * Independent of injectShPrefs, so either can be called first.
   */
  public static void injectApiService(OnlineCourseViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
