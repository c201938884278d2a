/*
 * Injects two dependencies into a ChatFooterView, a theme helper and a preferences helper, through
 * its setters. The constructor and `create` only store the two providers. Each `injectMembers`
 * call pulls a fresh value from each provider and passes it to the matching static helper. The
 * static helpers skip the providers, so code that already holds both instances can inject them
 * directly.
 */
package com.pribelia.full.widget.chat_footer;

import com.pribelia.full.ui.main.theme.ThemeHelperImpl;
import com.pribelia.lite.local.prefs.PreferencesHelperImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ChatFooterView_MembersInjector implements MembersInjector<ChatFooterView> {
  /**
   * Supplies the value passed to the theme setter in `injectMembers`.
   */
  private final Provider<ThemeHelperImpl> themeHelperImplProvider;

  /**
   * Supplies the value passed to the preferences setter in `injectMembers`.
   */
  private final Provider<PreferencesHelperImpl> preferencesHelperImplProvider;

  public ChatFooterView_MembersInjector(Provider<ThemeHelperImpl> themeHelperImplProvider,
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider) {
    this.themeHelperImplProvider = themeHelperImplProvider;
    this.preferencesHelperImplProvider = preferencesHelperImplProvider;
  }

  public static MembersInjector<ChatFooterView> create(
      Provider<ThemeHelperImpl> themeHelperImplProvider,
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider) {
    return new ChatFooterView_MembersInjector(themeHelperImplProvider, preferencesHelperImplProvider);
  }

  @Override
  public void injectMembers(ChatFooterView instance) {
    // The theme helper is set before the preferences helper, and each `get()` runs as its setter
    // is reached. A provider that throws on the second line leaves the view with only the theme
    // helper set.
    injectSetThemeHelperImpl$pribelia_sdk_full_NetAloProdRelease(instance, themeHelperImplProvider.get());
    injectSetPreferencesHelperImpl$pribelia_sdk_full_NetAloProdRelease(instance, preferencesHelperImplProvider.get());
  }

  public static void injectSetThemeHelperImpl$pribelia_sdk_full_NetAloProdRelease(
      ChatFooterView instance, ThemeHelperImpl themeHelperImpl) {
    instance.setThemeHelperImpl$pribelia_sdk_full_NetAloProdRelease(themeHelperImpl);
  }

  /**
   * Needs a non-null instance, because the setter is invoked on it directly.
   */
  public static void injectSetPreferencesHelperImpl$pribelia_sdk_full_NetAloProdRelease(
      ChatFooterView instance, PreferencesHelperImpl preferencesHelperImpl) {
    instance.setPreferencesHelperImpl$pribelia_sdk_full_NetAloProdRelease(preferencesHelperImpl);
  }
}
