/*
 * Fills ScheduleViewModel's shPrefs and apiService by direct field writes; the class cannot be
 * instantiated and only groups these setters.
 */
package ru.torviza.app.ui.fragments.schedule;

import ru.torviza.app.data.remote.ApiService;
import ru.torviza.app.helpers.SharedPreferencesHelper;

/**
 * Sets the @Inject fields of ScheduleViewModel, in the form Dagger generates.
 */
public final class ScheduleViewModel_MembersInjector {
  private ScheduleViewModel_MembersInjector() {
  }

  /**
   * Called after construction, so the field is unset until this runs.
   */
  public static void injectShPrefs(ScheduleViewModel instance, SharedPreferencesHelper shPrefs) {
    instance.shPrefs = shPrefs;
  }

  public static void injectApiService(ScheduleViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
