/*
 * Injects a theme helper into an EmptyView by calling its setter. The constructor stores a
 * provider; `injectMembers` asks that provider for an instance each time it runs and hands the
 * result to the static helper. The static helper can also be called directly with a ready
 * instance.
 */
package com.pribelia.full.widget;

import com.pribelia.full.ui.main.theme.ThemeHelperImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class EmptyView_MembersInjector implements MembersInjector<EmptyView> {
  /**
   * Queried once per `injectMembers` call. Whether callers share one ThemeHelperImpl depends on
   * how this provider is scoped.
   */
  private final Provider<ThemeHelperImpl> themeHelperImplProvider;

  public EmptyView_MembersInjector(Provider<ThemeHelperImpl> themeHelperImplProvider) {
    this.themeHelperImplProvider = themeHelperImplProvider;
  }

  public static MembersInjector<EmptyView> create(
      Provider<ThemeHelperImpl> themeHelperImplProvider) {
    return new EmptyView_MembersInjector(themeHelperImplProvider);
  }

  @Override
  public void injectMembers(EmptyView instance) {
  // Calls `get()` at injection time, not at construction, so a provider that cannot supply yet
  // fails here.
  injectSetThemeHelperImpl$pribelia_sdk_full_NetAloProdRelease(instance, themeHelperImplProvider.get());
  }

  public static void injectSetThemeHelperImpl$pribelia_sdk_full_NetAloProdRelease(
      EmptyView instance, ThemeHelperImpl themeHelperImpl) {
    instance.setThemeHelperImpl$pribelia_sdk_full_NetAloProdRelease(themeHelperImpl);
  }
}
