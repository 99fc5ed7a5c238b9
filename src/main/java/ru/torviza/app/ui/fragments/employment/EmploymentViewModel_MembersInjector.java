/*
 * Fills EmploymentViewModel's shPrefs and apiService by direct assignment; the private constructor
 * leaves only these static methods.
 */
package ru.torviza.app.ui.fragments.employment;

import ru.torviza.app.data.remote.ApiService;
import ru.torviza.app.helpers.SharedPreferencesHelper;

/**
 * Sets the @Inject fields of EmploymentViewModel, in the form Dagger generates.
 */
public final class EmploymentViewModel_MembersInjector {
  private EmploymentViewModel_MembersInjector() {
  }

  /**
   * Runs after construction, so the constructor cannot yet use shPrefs.
   */
  public static void injectShPrefs(EmploymentViewModel instance, SharedPreferencesHelper shPrefs) {
    instance.shPrefs = shPrefs;
  }

  public static void injectApiService(EmploymentViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
