/*
 * Dagger factory for SelectMediaViewModel, fed by six providers: a preferences helper, the socket,
 * local file and group repositories, an event object and a navigation dispatcher. The factory only
 * stores the providers. Each get reads every one of them in the constructor's parameter order and
 * hands the values to newInstance, which makes a new view model each time. The dependencies are
 * shared across calls only where their bindings are scoped.
 */
package com.pribelia.full.ui.main.profile;

import androidx.navigation.NavController;

import com.pribelia.base.chat.coroutine.NetAloEvent;
import com.pribelia.full.dispatchers.Dispatcher;
import com.pribelia.lite.local.prefs.PreferencesHelperImpl;
import com.pribelia.lite.repository.GroupRepository;
import com.pribelia.lite.repository.SocketRepository;
import com.pribelia.lite.repository.module.LocalFileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectMediaViewModel_Factory implements Factory<SelectMediaViewModel> {
  // Typed as the concrete PreferencesHelperImpl, so the component must bind that class itself for
  // this to resolve.
  private final Provider<PreferencesHelperImpl> preferencesHelperImplProvider;

  private final Provider<SocketRepository> socketRepositoryProvider;

  private final Provider<LocalFileRepository> localFileRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  // Its field and parameter names carry an Sdk suffix that its type name lacks; the type, not the
  // name, decides which binding Dagger supplies.
  private final Provider<NetAloEvent> netAloEventSdkProvider;

  // Same NavController-function dispatcher type as the other profile factories take.
  private final Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider;

  public SelectMediaViewModel_Factory(Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<NetAloEvent> netAloEventSdkProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
    this.preferencesHelperImplProvider = preferencesHelperImplProvider;
    this.socketRepositoryProvider = socketRepositoryProvider;
    this.localFileRepositoryProvider = localFileRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.netAloEventSdkProvider = netAloEventSdkProvider;
    this.navigationDispatcherProvider = navigationDispatcherProvider;
  }

  @Override
  public SelectMediaViewModel get() {
    // The six reads happen left to right; if any read throws, the constructor is never called and
    // the values already obtained are dropped.
    return newInstance(preferencesHelperImplProvider.get(), socketRepositoryProvider.get(), localFileRepositoryProvider.get(), groupRepositoryProvider.get(), netAloEventSdkProvider.get(), navigationDispatcherProvider.get());
  }

  // Takes the same six providers, in the same order, as the public constructor.
  public static SelectMediaViewModel_Factory create(
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<NetAloEvent> netAloEventSdkProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
    return new SelectMediaViewModel_Factory(preferencesHelperImplProvider, socketRepositoryProvider, localFileRepositoryProvider, groupRepositoryProvider, netAloEventSdkProvider, navigationDispatcherProvider);
  }

  // Direct constructor call for callers holding ready values. get passes provider results straight
  // through, so this order must match the SelectMediaViewModel constructor.
  public static SelectMediaViewModel newInstance(PreferencesHelperImpl preferencesHelperImpl,
      SocketRepository socketRepository, LocalFileRepository localFileRepository,
      GroupRepository groupRepository, NetAloEvent netAloEventSdk,
      Dispatcher<Function1<NavController, Unit>> navigationDispatcher) {
    return new SelectMediaViewModel(preferencesHelperImpl, socketRepository, localFileRepository, groupRepository, netAloEventSdk, navigationDispatcher);
  }
}
