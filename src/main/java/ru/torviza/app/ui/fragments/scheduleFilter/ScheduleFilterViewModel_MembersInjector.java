/*
 * Sets the two injected fields of ScheduleFilterViewModel, each with its own static method, once
 * the view model has been built.
 */
package ru.torviza.app.ui.fragments.scheduleFilter;

import ru.torviza.app.data.remote.ApiService;
import ru.torviza.app.helpers.SharedPreferencesHelper;

/**
 * Sets the @Inject fields of ScheduleFilterViewModel, in the form Dagger generates.
 */
public final class ScheduleFilterViewModel_MembersInjector {
  private ScheduleFilterViewModel_MembersInjector() {
  }

  public static void injectShPrefs(ScheduleFilterViewModel instance, SharedPreferencesHelper shPrefs) {
    instance.shPrefs = shPrefs;
  }

  /**
   * Stores the service as passed, without checking it.
   */
  public static void injectApiService(ScheduleFilterViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
