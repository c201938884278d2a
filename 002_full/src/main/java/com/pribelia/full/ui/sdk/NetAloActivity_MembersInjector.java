/*
 * Fills the injectable fields of a NetAloActivity that already exists, using four providers.
 * injectMembers hands the preferencesHelperImpl write to MainSdkActivity_MembersInjector's static
 * method, then sets navigationDispatcher, themeHelper and preferences in that order through this
 * class's static setters. Each static setter assigns one field and can be called on its own.
 */
package com.pribelia.full.ui.sdk;

import androidx.navigation.NavController;

import com.pribelia.full.dispatchers.Dispatcher;
import com.pribelia.full.ui.main.MainSdkActivity_MembersInjector;
import com.pribelia.full.ui.main.theme.ThemeHelperImpl;
import com.pribelia.lite.local.prefs.PreferencesHelperImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DaggerGenerated
public final class NetAloActivity_MembersInjector implements MembersInjector<NetAloActivity> {
  private final Provider<PreferencesHelperImpl> preferencesHelperImplProvider;

  private final Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider;

  private final Provider<ThemeHelperImpl> themeHelperProvider;

  /**
   * A second, separate PreferencesHelperImpl provider, used for the preferences field; whether it
   * returns the same object as preferencesHelperImplProvider depends on how that binding is
   * scoped.
   */
  private final Provider<PreferencesHelperImpl> preferencesProvider;

  public NetAloActivity_MembersInjector(
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider,
      Provider<ThemeHelperImpl> themeHelperProvider,
      Provider<PreferencesHelperImpl> preferencesProvider) {
    this.preferencesHelperImplProvider = preferencesHelperImplProvider;
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.themeHelperProvider = themeHelperProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NetAloActivity> create(
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider,
      Provider<ThemeHelperImpl> themeHelperProvider,
      Provider<PreferencesHelperImpl> preferencesProvider) {
    return new NetAloActivity_MembersInjector(preferencesHelperImplProvider, navigationDispatcherProvider, themeHelperProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(NetAloActivity instance) {
    // Each provider is asked once per injectMembers call. This first field is written through
    // MainSdkActivity_MembersInjector rather than a setter in this class, so any change to how it
    // is injected belongs in that class.
    MainSdkActivity_MembersInjector.injectPreferencesHelperImpl(instance, preferencesHelperImplProvider.get());
    injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
    injectThemeHelper(instance, themeHelperProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this setter writes; the
   * assignment is direct, so the field must stay accessible from this package.
   */
  @InjectedFieldSignature("com.pribelia.full.ui.sdk.NetAloActivity.navigationDispatcher")
  public static void injectNavigationDispatcher(NetAloActivity instance,
      Dispatcher<Function1<NavController, Unit>> navigationDispatcher) {
    instance.navigationDispatcher = navigationDispatcher;
  }

  @InjectedFieldSignature("com.pribelia.full.ui.sdk.NetAloActivity.themeHelper")
  public static void injectThemeHelper(NetAloActivity instance, ThemeHelperImpl themeHelper) {
    instance.themeHelper = themeHelper;
  }

  @InjectedFieldSignature("com.pribelia.full.ui.sdk.NetAloActivity.preferences")
  public static void injectPreferences(NetAloActivity instance, PreferencesHelperImpl preferences) {
    instance.preferences = preferences;
  }
}
