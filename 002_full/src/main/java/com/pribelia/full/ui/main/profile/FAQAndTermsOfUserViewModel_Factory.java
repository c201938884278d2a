/*
 * Dagger factory that builds FAQAndTermsOfUserViewModel from one navigation dispatcher, whose
 * items are functions taking a NavController. It holds the provider rather than the dispatcher
 * itself, so each get reads the provider again and passes the result through newInstance.
 */
package com.pribelia.full.ui.main.profile;

import androidx.navigation.NavController;

import com.pribelia.full.dispatchers.Dispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FAQAndTermsOfUserViewModel_Factory implements Factory<FAQAndTermsOfUserViewModel> {
  // Read once per get call; whether repeated reads return the same dispatcher depends on how that
  // binding is scoped.
  private final Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider;

  public FAQAndTermsOfUserViewModel_Factory(
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
  }

  @Override
  public FAQAndTermsOfUserViewModel get() {
    return newInstance(navigationDispatcherProvider.get());
  }

  public static FAQAndTermsOfUserViewModel_Factory create(
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
    return new FAQAndTermsOfUserViewModel_Factory(navigationDispatcherProvider);
  }

  // Lets a caller that already holds a dispatcher build the view model directly, without a
  // provider.
  public static FAQAndTermsOfUserViewModel newInstance(
      Dispatcher<Function1<NavController, Unit>> navigationDispatcher) {
    return new FAQAndTermsOfUserViewModel(navigationDispatcher);
  }
}
