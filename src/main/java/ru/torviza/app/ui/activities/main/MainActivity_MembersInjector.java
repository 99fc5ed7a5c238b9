package ru.torviza.app.ui.activities.main;

import ru.torviza.app.di.viewmodel.ViewModelFactory;

/**
 * Sets the @Inject fields of MainActivity, in the form Dagger generates.
 */
public final class MainActivity_MembersInjector {
  private MainActivity_MembersInjector() {
  }

  public static void injectViewModelFactory(MainActivity instance, ViewModelFactory viewModelFactory) {
    // This is a direct field write, so viewModelFactory in MainActivity has to stay non-private
    // for this to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
