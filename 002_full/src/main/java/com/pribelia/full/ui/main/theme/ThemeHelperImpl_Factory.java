/*
 * Creates ThemeHelperImpl objects for Dagger from a PreferencesHelperImpl provider and a Context
 * provider. On each call, get resolves both providers, preferences first, and passes them to
 * newInstance. The constructor and create only keep the providers, so nothing is resolved until
 * get runs.
 */
package com.pribelia.full.ui.main.theme;

import android.content.Context;

import com.pribelia.lite.local.prefs.PreferencesHelperImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ThemeHelperImpl_Factory implements Factory<ThemeHelperImpl> {
  private final Provider<PreferencesHelperImpl> preferencesHelperImplProvider;

  /**
   * Supplies the Context passed as the application argument; this factory does not check which
   * kind of Context it returns.
   */
  private final Provider<Context> applicationProvider;

  public ThemeHelperImpl_Factory(Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<Context> applicationProvider) {
    this.preferencesHelperImplProvider = preferencesHelperImplProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ThemeHelperImpl get() {
    return newInstance(preferencesHelperImplProvider.get(), applicationProvider.get());
  }

  public static ThemeHelperImpl_Factory create(
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<Context> applicationProvider) {
    return new ThemeHelperImpl_Factory(preferencesHelperImplProvider, applicationProvider);
  }

  public static ThemeHelperImpl newInstance(PreferencesHelperImpl preferencesHelperImpl,
      Context application) {
    return new ThemeHelperImpl(preferencesHelperImpl, application);
  }
}
