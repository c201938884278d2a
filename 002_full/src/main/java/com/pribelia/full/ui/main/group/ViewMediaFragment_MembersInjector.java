/*
 * Fills the injected fields of a ViewMediaFragment: first the theme and preferences helpers
 * through BaseSDKDialog_MembersInjector's static setters, then the fragment's own PlayerExoHelper
 * field. The providers are kept from construction, and each is queried once per injectMembers()
 * call.
 */
package com.pribelia.full.ui.main.group;

import com.pribelia.full.basechat.BaseSDKDialog_MembersInjector;
import com.pribelia.full.ui.main.theme.ThemeHelperImpl;
import com.pribelia.full.widget.video.PlayerExoHelper;
import com.pribelia.lite.local.prefs.PreferencesHelperImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ViewMediaFragment_MembersInjector implements MembersInjector<ViewMediaFragment> {
  private final Provider<ThemeHelperImpl> themeHelperImplProvider;

  private final Provider<PreferencesHelperImpl> preferencesHelperImplProvider;

  /**
   * Resolved only in injectMembers(), never in the constructor.
   */
  private final Provider<PlayerExoHelper> playerExoHelperProvider;

  public ViewMediaFragment_MembersInjector(Provider<ThemeHelperImpl> themeHelperImplProvider,
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<PlayerExoHelper> playerExoHelperProvider) {
    this.themeHelperImplProvider = themeHelperImplProvider;
    this.preferencesHelperImplProvider = preferencesHelperImplProvider;
    this.playerExoHelperProvider = playerExoHelperProvider;
  }

  public static MembersInjector<ViewMediaFragment> create(
      Provider<ThemeHelperImpl> themeHelperImplProvider,
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<PlayerExoHelper> playerExoHelperProvider) {
    return new ViewMediaFragment_MembersInjector(themeHelperImplProvider, preferencesHelperImplProvider, playerExoHelperProvider);
  }

  /**
   * The two BaseSDKDialog fields are set before the fragment's own field, and each call reads new
   * values from the providers, so injecting twice may replace earlier instances.
   */
  @Override
  public void injectMembers(ViewMediaFragment instance) {
    BaseSDKDialog_MembersInjector.injectThemeHelperImpl(instance, themeHelperImplProvider.get());
    BaseSDKDialog_MembersInjector.injectPreferencesHelperImpl(instance, preferencesHelperImplProvider.get());
    injectPlayerExoHelper(instance, playerExoHelperProvider.get());
  }

  /**
   * Assigns the field directly, so playerExoHelper must stay visible to this package; the
   * annotation records the exact field name and has to match it after any rename.
   */
  @InjectedFieldSignature("com.pribelia.full.ui.main.group.ViewMediaFragment.playerExoHelper")
  public static void injectPlayerExoHelper(ViewMediaFragment instance,
      PlayerExoHelper playerExoHelper) {
    instance.playerExoHelper = playerExoHelper;
  }
}
