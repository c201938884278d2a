/*
 * Fills the injected fields of a ForegroundOnlyLocationService from providers given at
 * construction. injectMembers asks each provider for one value and hands it to the matching static
 * setter, which writes it directly into the service's field. The setters are public and static, so
 * a caller can also set a single field without the providers. Values are fetched on every
 * injectMembers call, not cached, so sharing across services depends on each provider's scope.
 */
package com.pribelia.full.worker.location;

import com.pribelia.base.chat.coroutine.NetAloEvent;
import com.pribelia.full.ui.main.theme.ThemeHelperImpl;
import com.pribelia.lite.local.prefs.PreferencesHelperImpl;
import com.pribelia.lite.repository.SocketRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ForegroundOnlyLocationService_MembersInjector implements MembersInjector<ForegroundOnlyLocationService> {
  private final Provider<SocketRepository> socketRepositoryProvider;

  private final Provider<PreferencesHelperImpl> preferencesHelperImplProvider;

  private final Provider<ThemeHelperImpl> themeHelperImplProvider;

  private final Provider<NetAloEvent> netAloEventProvider;

  /**
   * Constructor parameter order here is socket repository, preferences helper, theme helper,
   * NetAloEvent; callers must pass providers in exactly this order.
   */
  public ForegroundOnlyLocationService_MembersInjector(
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<ThemeHelperImpl> themeHelperImplProvider,
      Provider<NetAloEvent> netAloEventProvider) {
    this.socketRepositoryProvider = socketRepositoryProvider;
    this.preferencesHelperImplProvider = preferencesHelperImplProvider;
    this.themeHelperImplProvider = themeHelperImplProvider;
    this.netAloEventProvider = netAloEventProvider;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ForegroundOnlyLocationService> create(
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<ThemeHelperImpl> themeHelperImplProvider,
      Provider<NetAloEvent> netAloEventProvider) {
    return new ForegroundOnlyLocationService_MembersInjector(socketRepositoryProvider, preferencesHelperImplProvider, themeHelperImplProvider, netAloEventProvider);
  }

  /**
   * The service's fields stay unset until this runs, so any service code that reads them must run
   * after injection. Each call overwrites all four fields with newly fetched values.
   */
  @Override
  public void injectMembers(ForegroundOnlyLocationService instance) {
    // Fields are assigned in a fixed order, socket repository first, NetAloEvent last; if a
    // provider throws, the fields assigned before it keep their new values and the later ones are
    // left untouched.
    injectSocketRepository(instance, socketRepositoryProvider.get());
    injectPreferencesHelperImpl(instance, preferencesHelperImplProvider.get());
    injectThemeHelperImpl(instance, themeHelperImplProvider.get());
    injectNetAloEvent(instance, netAloEventProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this setter writes.
   */
  @InjectedFieldSignature("com.pribelia.full.worker.location.ForegroundOnlyLocationService.socketRepository")
  public static void injectSocketRepository(ForegroundOnlyLocationService instance,
      SocketRepository socketRepository) {
    // Direct field assignment only compiles if the field is not private, so the service must keep
    // these fields visible to this package.
    instance.socketRepository = socketRepository;
  }

  @InjectedFieldSignature("com.pribelia.full.worker.location.ForegroundOnlyLocationService.preferencesHelperImpl")
  public static void injectPreferencesHelperImpl(ForegroundOnlyLocationService instance,
      PreferencesHelperImpl preferencesHelperImpl) {
    instance.preferencesHelperImpl = preferencesHelperImpl;
  }

  @InjectedFieldSignature("com.pribelia.full.worker.location.ForegroundOnlyLocationService.themeHelperImpl")
  public static void injectThemeHelperImpl(ForegroundOnlyLocationService instance,
      ThemeHelperImpl themeHelperImpl) {
    instance.themeHelperImpl = themeHelperImpl;
  }

  @InjectedFieldSignature("com.pribelia.full.worker.location.ForegroundOnlyLocationService.netAloEvent")
  public static void injectNetAloEvent(ForegroundOnlyLocationService instance,
      NetAloEvent netAloEvent) {
    instance.netAloEvent = netAloEvent;
  }
}
