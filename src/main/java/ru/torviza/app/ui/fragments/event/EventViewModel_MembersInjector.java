package ru.torviza.app.ui.fragments.event;

import ru.torviza.app.data.remote.ApiService;
import ru.torviza.app.helpers.SharedPreferencesHelper;

/**
 * Sets the @Inject fields of EventViewModel, in the form Dagger generates.
 */
public final class EventViewModel_MembersInjector {
  private EventViewModel_MembersInjector() {
  }

  public static void injectShPrefs(EventViewModel instance, SharedPreferencesHelper shPrefs) {
    // Writes the field directly. EventViewModel has to keep shPrefs and apiService non-private for
    // this to compile.
    instance.shPrefs = shPrefs;
  }

  public static void injectApiService(EventViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
