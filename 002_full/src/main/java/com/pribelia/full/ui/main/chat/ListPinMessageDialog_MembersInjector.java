/*
 * Fills five injected fields of a ListPinMessageDialog. The theme and preferences helpers are set
 * through BaseSDKBottomDialog_MembersInjector. The video player helper, the audio player and the
 * navigation dispatcher are set through this class's own static setters. Providers are captured at
 * construction, and each is read once per injectMembers call in that order. The static setters
 * write the fields directly and can be used on their own.
 */
package com.pribelia.full.ui.main.chat;

import androidx.navigation.NavController;

import com.pribelia.full.basechat.BaseSDKBottomDialog_MembersInjector;
import com.pribelia.full.dispatchers.Dispatcher;
import com.pribelia.full.ui.main.theme.ThemeHelperImpl;
import com.pribelia.full.utils.AudioPlayer;
import com.pribelia.full.widget.video.PlayerExoHelper;
import com.pribelia.lite.local.prefs.PreferencesHelperImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DaggerGenerated
public final class ListPinMessageDialog_MembersInjector implements MembersInjector<ListPinMessageDialog> {
  /**
   * The provider order here is theme before preferences, the reverse of
   * BaseChatFragment_MembersInjector; the constructor and create take their arguments in this
   * order, so callers must pass providers to match.
   */
  private final Provider<ThemeHelperImpl> themeHelperImplProvider;

  private final Provider<PreferencesHelperImpl> preferencesHelperImplProvider;

  private final Provider<PlayerExoHelper> playerExoHelperProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  /**
   * The dispatcher carries Kotlin functions from NavController to Unit, the same type that
   * ChatViewModel_Factory supplies to ChatViewModel.
   */
  private final Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider;

  public ListPinMessageDialog_MembersInjector(Provider<ThemeHelperImpl> themeHelperImplProvider,
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<PlayerExoHelper> playerExoHelperProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
    this.themeHelperImplProvider = themeHelperImplProvider;
    this.preferencesHelperImplProvider = preferencesHelperImplProvider;
    this.playerExoHelperProvider = playerExoHelperProvider;
    this.audioPlayerProvider = audioPlayerProvider;
    this.navigationDispatcherProvider = navigationDispatcherProvider;
  }

  public static MembersInjector<ListPinMessageDialog> create(
      Provider<ThemeHelperImpl> themeHelperImplProvider,
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<PlayerExoHelper> playerExoHelperProvider,
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
    return new ListPinMessageDialog_MembersInjector(themeHelperImplProvider, preferencesHelperImplProvider, playerExoHelperProvider, audioPlayerProvider, navigationDispatcherProvider);
  }

  @Override
  public void injectMembers(ListPinMessageDialog instance) {
    // The fields handled by the bottom-dialog base injector are set before the dialog's own
    // fields, with the theme helper first.
    BaseSDKBottomDialog_MembersInjector.injectThemeHelperImpl(instance, themeHelperImplProvider.get());
    BaseSDKBottomDialog_MembersInjector.injectPreferencesHelperImpl(instance, preferencesHelperImplProvider.get());
    injectPlayerExoHelper(instance, playerExoHelperProvider.get());
    injectAudioPlayer(instance, audioPlayerProvider.get());
    // Set last, so the dialog has no navigation dispatcher until this line runs.
    injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
  }

  /**
   * Each setter below assigns one field directly, so that field on ListPinMessageDialog must not
   * be private; the annotation names the exact field written.
   */
  @InjectedFieldSignature("com.pribelia.full.ui.main.chat.ListPinMessageDialog.playerExoHelper")
  public static void injectPlayerExoHelper(ListPinMessageDialog instance,
      PlayerExoHelper playerExoHelper) {
    instance.playerExoHelper = playerExoHelper;
  }

  @InjectedFieldSignature("com.pribelia.full.ui.main.chat.ListPinMessageDialog.audioPlayer")
  public static void injectAudioPlayer(ListPinMessageDialog instance, AudioPlayer audioPlayer) {
    instance.audioPlayer = audioPlayer;
  }

  @InjectedFieldSignature("com.pribelia.full.ui.main.chat.ListPinMessageDialog.navigationDispatcher")
  public static void injectNavigationDispatcher(ListPinMessageDialog instance,
      Dispatcher<Function1<NavController, Unit>> navigationDispatcher) {
    instance.navigationDispatcher = navigationDispatcher;
  }
}
