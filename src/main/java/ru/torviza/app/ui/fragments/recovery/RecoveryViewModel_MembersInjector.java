/*
 * Assigns RecoveryViewModel's shPrefs and apiService after construction through direct field
 * writes, so code that runs during construction cannot see either one.
 */
package ru.torviza.app.ui.fragments.recovery;

import ru.torviza.app.data.remote.ApiService;
import ru.torviza.app.helpers.SharedPreferencesHelper;

/**
 * Sets the @Inject fields of RecoveryViewModel, in the form Dagger generates.
 */
public final class RecoveryViewModel_MembersInjector {
  private RecoveryViewModel_MembersInjector() {
  }

  public static void injectShPrefs(RecoveryViewModel instance, SharedPreferencesHelper shPrefs) {
    instance.shPrefs = shPrefs;
  }

  public static void injectApiService(RecoveryViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
