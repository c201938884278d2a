/*
 * Injects an EmptyView's only dependency, a ThemeHelperImpl, by calling the view's setter.
 * injectMembers pulls a value from the stored provider each time it runs. The static helper lets
 * callers that already hold a ThemeHelperImpl set it directly.
 */
package com.pribelia.full.widget;

import com.pribelia.full.ui.main.theme.ThemeHelperImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class EmptyView_MembersInjector implements MembersInjector<EmptyView> {
  private final Provider<ThemeHelperImpl> themeHelperImplProvider;

  /**
   * Keeps the provider rather than a value, so nothing is resolved until injectMembers runs.
   */
  public EmptyView_MembersInjector(Provider<ThemeHelperImpl> themeHelperImplProvider) {
    this.themeHelperImplProvider = themeHelperImplProvider;
  }

  public static MembersInjector<EmptyView> create(
      Provider<ThemeHelperImpl> themeHelperImplProvider) {
    return new EmptyView_MembersInjector(themeHelperImplProvider);
  }

  @Override
  public void injectMembers(EmptyView instance) {
    // Each call asks the provider again, so whether views share one ThemeHelperImpl depends on how
    // that provider is scoped.
    injectSetThemeHelperImpl$pribelia_sdk_full_NetAloDevRelease(instance, themeHelperImplProvider.get());
  }

  public static void injectSetThemeHelperImpl$pribelia_sdk_full_NetAloDevRelease(
      EmptyView instance, ThemeHelperImpl themeHelperImpl) {
    instance.setThemeHelperImpl$pribelia_sdk_full_NetAloDevRelease(themeHelperImpl);
  }
}
