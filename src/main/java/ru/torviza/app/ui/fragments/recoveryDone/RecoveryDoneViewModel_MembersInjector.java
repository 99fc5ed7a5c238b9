/*
 * Injects RecoveryDoneViewModel through its fields instead of its constructor: each static method
 * stores one dependency, and neither has to run before the other.
 */
package ru.torviza.app.ui.fragments.recoveryDone;

import ru.torviza.app.data.remote.ApiService;
import ru.torviza.app.helpers.SharedPreferencesHelper;

/**
 * Sets the @Inject fields of RecoveryDoneViewModel, in the form Dagger generates.
 */
public final class RecoveryDoneViewModel_MembersInjector {
  private RecoveryDoneViewModel_MembersInjector() {
  }

  public static void injectShPrefs(RecoveryDoneViewModel instance, SharedPreferencesHelper shPrefs) {
    instance.shPrefs = shPrefs;
  }

  /**
   * A later call replaces the earlier service.
   */
  public static void injectApiService(RecoveryDoneViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
