package ru.torviza.app.ui.activities.confirmPay;

import ru.torviza.app.di.viewmodel.ViewModelFactory;

/**
 * Sets the @Inject fields of ConfirmPayActivity, in the form Dagger generates.
 */
public final class ConfirmPayActivity_MembersInjector {
  private ConfirmPayActivity_MembersInjector() {
  }

  public static void injectViewModelFactory(ConfirmPayActivity instance, ViewModelFactory viewModelFactory) {
    // Writes the field directly, so viewModelFactory must stay non-private in ConfirmPayActivity.
    instance.viewModelFactory = viewModelFactory;
  }
}
