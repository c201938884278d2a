/*
 * Creates ThemeViewModel instances for Dagger from a PreferencesHelperImpl provider and a
 * navigation dispatcher provider. The constructor and create only store the providers. Each get
 * resolves both and forwards them to newInstance, which constructs a new view model every time.
 */
package com.pribelia.full.ui.main.theme;

import androidx.navigation.NavController;

import com.pribelia.full.dispatchers.Dispatcher;
import com.pribelia.lite.local.prefs.PreferencesHelperImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DaggerGenerated
public final class ThemeViewModel_Factory implements Factory<ThemeViewModel> {
  private final Provider<PreferencesHelperImpl> preferencesHelperImplProvider;

  private final Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider;

  public ThemeViewModel_Factory(Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
    this.preferencesHelperImplProvider = preferencesHelperImplProvider;
    this.navigationDispatcherProvider = navigationDispatcherProvider;
  }

  @Override
  public ThemeViewModel get() {
    // Both providers are called on each get, preferences first; if either throws, no view model is
    // built.
    return newInstance(preferencesHelperImplProvider.get(), navigationDispatcherProvider.get());
  }

  public static ThemeViewModel_Factory create(
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
    return new ThemeViewModel_Factory(preferencesHelperImplProvider, navigationDispatcherProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies; the argument order must match the
   * ThemeViewModel constructor.
   */
  public static ThemeViewModel newInstance(PreferencesHelperImpl preferencesHelperImpl,
      Dispatcher<Function1<NavController, Unit>> navigationDispatcher) {
    return new ThemeViewModel(preferencesHelperImpl, navigationDispatcher);
  }
}
