package ru.torviza.app.ui.fragments.events;

import ru.torviza.app.data.remote.ApiService;
import ru.torviza.app.helpers.SharedPreferencesHelper;

/**
 * Sets the @Inject fields of EventsViewModel, in the form Dagger generates.
 */
public final class EventsViewModel_MembersInjector {
  private EventsViewModel_MembersInjector() {
  }

  public static void injectShPrefs(EventsViewModel instance, SharedPreferencesHelper shPrefs) {
    // The two setters are independent. The order they run in does not matter, and neither checks
    // for null.
    instance.shPrefs = shPrefs;
  }

  public static void injectApiService(EventsViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }
}
