/*
 * Fills three injected fields of a PreviewVideoRecordFragment: the theme and preferences helpers
 * through BaseSDKBottomDialog_MembersInjector, and the video player helper through its own setter.
 * Unlike the ListPinMessageDialog injector, it sets no audio player and no navigation dispatcher.
 * Providers are stored at construction, and each is read once per injectMembers call.
 */
package com.pribelia.full.ui.main.chat;

import com.pribelia.full.basechat.BaseSDKBottomDialog_MembersInjector;
import com.pribelia.full.ui.main.theme.ThemeHelperImpl;
import com.pribelia.full.widget.video.PlayerExoHelper;
import com.pribelia.lite.local.prefs.PreferencesHelperImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PreviewVideoRecordFragment_MembersInjector implements MembersInjector<PreviewVideoRecordFragment> {
  private final Provider<ThemeHelperImpl> themeHelperImplProvider;

  private final Provider<PreferencesHelperImpl> preferencesHelperImplProvider;

  private final Provider<PlayerExoHelper> playerExoHelperProvider;

  /**
   * The argument order is theme, then preferences, then player, and callers of the constructor and
   * create must keep it.
   */
  public PreviewVideoRecordFragment_MembersInjector(
      Provider<ThemeHelperImpl> themeHelperImplProvider,
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<PlayerExoHelper> playerExoHelperProvider) {
    this.themeHelperImplProvider = themeHelperImplProvider;
    this.preferencesHelperImplProvider = preferencesHelperImplProvider;
    this.playerExoHelperProvider = playerExoHelperProvider;
  }

  public static MembersInjector<PreviewVideoRecordFragment> create(
      Provider<ThemeHelperImpl> themeHelperImplProvider,
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<PlayerExoHelper> playerExoHelperProvider) {
    return new PreviewVideoRecordFragment_MembersInjector(themeHelperImplProvider, preferencesHelperImplProvider, playerExoHelperProvider);
  }

  @Override
  public void injectMembers(PreviewVideoRecordFragment instance) {
    // Fields set through the bottom-dialog injector come first, followed by the fragment's own
    // playerExoHelper.
    BaseSDKBottomDialog_MembersInjector.injectThemeHelperImpl(instance, themeHelperImplProvider.get());
    BaseSDKBottomDialog_MembersInjector.injectPreferencesHelperImpl(instance, preferencesHelperImplProvider.get());
    injectPlayerExoHelper(instance, playerExoHelperProvider.get());
  }

  /**
   * Assigns the field directly, so PreviewVideoRecordFragment.playerExoHelper must not be private.
   */
  @InjectedFieldSignature("com.pribelia.full.ui.main.chat.PreviewVideoRecordFragment.playerExoHelper")
  public static void injectPlayerExoHelper(PreviewVideoRecordFragment instance,
      PlayerExoHelper playerExoHelper) {
    instance.playerExoHelper = playerExoHelper;
  }
}
