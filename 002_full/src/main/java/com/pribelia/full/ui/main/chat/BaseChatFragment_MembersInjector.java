/*
 * Fills the four injected fields of a BaseChatFragment from providers captured when the injector
 * is built. injectMembers sets the preferences and theme helpers through the static setters of
 * BaseSDKDataFragment_MembersInjector. It then sets the video player helper and the audio player
 * through this class's own static setters. Each value is pulled from its provider at the moment of
 * injection. The setters are public and static, so they can be called without an injector
 * instance, as this class does with the base injector's setters.
 */
package com.pribelia.full.ui.main.chat;

import com.pribelia.full.basechat.BaseSDKDataFragment_MembersInjector;
import com.pribelia.full.ui.main.theme.ThemeHelperImpl;
import com.pribelia.full.utils.AudioPlayer;
import com.pribelia.full.widget.video.PlayerExoHelper;
import com.pribelia.lite.local.prefs.PreferencesHelperImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class BaseChatFragment_MembersInjector implements MembersInjector<BaseChatFragment> {
  /**
   * Providers are held rather than their values, so nothing is resolved until injectMembers runs.
   */
  private final Provider<PreferencesHelperImpl> preferencesHelperImplProvider;

  private final Provider<ThemeHelperImpl> themeHelperImplProvider;

  private final Provider<PlayerExoHelper> playerExoHelperProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  public BaseChatFragment_MembersInjector(
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<ThemeHelperImpl> themeHelperImplProvider,
      Provider<PlayerExoHelper> playerExoHelperProvider,
      Provider<AudioPlayer> audioPlayerProvider) {
    this.preferencesHelperImplProvider = preferencesHelperImplProvider;
    this.themeHelperImplProvider = themeHelperImplProvider;
    this.playerExoHelperProvider = playerExoHelperProvider;
    this.audioPlayerProvider = audioPlayerProvider;
  }

  public static MembersInjector<BaseChatFragment> create(
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<ThemeHelperImpl> themeHelperImplProvider,
      Provider<PlayerExoHelper> playerExoHelperProvider,
      Provider<AudioPlayer> audioPlayerProvider) {
    return new BaseChatFragment_MembersInjector(preferencesHelperImplProvider, themeHelperImplProvider, playerExoHelperProvider, audioPlayerProvider);
  }

  @Override
  public void injectMembers(BaseChatFragment instance) {
    // The two fields handled by the base injector are set first, then the fields declared on
    // BaseChatFragment; each provider's get() is called once per injection.
    BaseSDKDataFragment_MembersInjector.injectPreferencesHelperImpl(instance, preferencesHelperImplProvider.get());
    BaseSDKDataFragment_MembersInjector.injectThemeHelperImpl(instance, themeHelperImplProvider.get());
    injectPlayerExoHelper(instance, playerExoHelperProvider.get());
    injectAudioPlayer(instance, audioPlayerProvider.get());
  }

  /**
   * Each setter assigns the field directly, so the named field on BaseChatFragment must not be
   * private; the annotation records exactly which field the setter writes.
   */
  @InjectedFieldSignature("com.pribelia.full.ui.main.chat.BaseChatFragment.playerExoHelper")
  public static void injectPlayerExoHelper(BaseChatFragment instance,
      PlayerExoHelper playerExoHelper) {
    instance.playerExoHelper = playerExoHelper;
  }

  @InjectedFieldSignature("com.pribelia.full.ui.main.chat.BaseChatFragment.audioPlayer")
  public static void injectAudioPlayer(BaseChatFragment instance, AudioPlayer audioPlayer) {
    instance.audioPlayer = audioPlayer;
  }
}
