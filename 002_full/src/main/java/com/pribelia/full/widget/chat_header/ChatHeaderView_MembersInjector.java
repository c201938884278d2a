/*
 * Injects a ChatHeaderView's two dependencies, a ThemeHelperImpl and a PreferencesHelperImpl,
 * through the view's setters. The injector holds one provider for each. injectMembers resolves
 * both providers and applies them in a fixed order through static helpers. Those helpers also work
 * alone when the values already exist.
 */
package com.pribelia.full.widget.chat_header;

import com.pribelia.full.ui.main.theme.ThemeHelperImpl;
import com.pribelia.lite.local.prefs.PreferencesHelperImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ChatHeaderView_MembersInjector implements MembersInjector<ChatHeaderView> {
  private final Provider<ThemeHelperImpl> themeHelperImplProvider;

  private final Provider<PreferencesHelperImpl> preferencesHelperImplProvider;

  /**
   * Only the providers are saved here; neither helper is created until injectMembers calls get().
   */
  public ChatHeaderView_MembersInjector(Provider<ThemeHelperImpl> themeHelperImplProvider,
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider) {
    this.themeHelperImplProvider = themeHelperImplProvider;
    this.preferencesHelperImplProvider = preferencesHelperImplProvider;
  }

  public static MembersInjector<ChatHeaderView> create(
      Provider<ThemeHelperImpl> themeHelperImplProvider,
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider) {
    return new ChatHeaderView_MembersInjector(themeHelperImplProvider, preferencesHelperImplProvider);
  }

  @Override
  public void injectMembers(ChatHeaderView instance) {
    // The theme helper is assigned first and the preferences helper second. Each provider is
    // queried on every injection, so sharing depends on the provider's scope.
    injectSetThemeHelperImpl$pribelia_sdk_full_NetAloDevRelease(instance, themeHelperImplProvider.get());
    injectSetPreferencesHelperImpl$pribelia_sdk_full_NetAloDevRelease(instance, preferencesHelperImplProvider.get());
  }

  public static void injectSetThemeHelperImpl$pribelia_sdk_full_NetAloDevRelease(
      ChatHeaderView instance, ThemeHelperImpl themeHelperImpl) {
    instance.setThemeHelperImpl$pribelia_sdk_full_NetAloDevRelease(themeHelperImpl);
  }

  /**
   * Sets only the preferences helper. Calling it without the theme helper's setter leaves that
   * field as it was.
   */
  public static void injectSetPreferencesHelperImpl$pribelia_sdk_full_NetAloDevRelease(
      ChatHeaderView instance, PreferencesHelperImpl preferencesHelperImpl) {
    instance.setPreferencesHelperImpl$pribelia_sdk_full_NetAloDevRelease(preferencesHelperImpl);
  }
}
