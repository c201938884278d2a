/*
 * Creates NetAloViewModel instances for Dagger from four providers: the auth repository, a
 * PostExecutionThread, the preferences helper and a navigation dispatcher. The constructor and
 * create only store the providers. Each get resolves all four in that order and passes them to
 * newInstance, which constructs a new view model on every call.
 */
package com.pribelia.full.ui.sdk;

import androidx.navigation.NavController;

import com.pribelia.full.dispatchers.Dispatcher;
import com.pribelia.lite.hilt.executor.PostExecutionThread;
import com.pribelia.lite.local.prefs.PreferencesHelperImpl;
import com.pribelia.lite.repository.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DaggerGenerated
public final class NetAloViewModel_Factory implements Factory<NetAloViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Supplies the PostExecutionThread given to the view model as its second constructor argument.
   */
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PreferencesHelperImpl> preferencesHelperImplProvider;

  private final Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider;

  public NetAloViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.preferencesHelperImplProvider = preferencesHelperImplProvider;
    this.navigationDispatcherProvider = navigationDispatcherProvider;
  }

  @Override
  public NetAloViewModel get() {
    // Calls the four providers in field order on each get; a provider that throws stops
    // construction before the view model exists.
    return newInstance(authRepositoryProvider.get(), postExecutionThreadProvider.get(), preferencesHelperImplProvider.get(), navigationDispatcherProvider.get());
  }

  public static NetAloViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
    return new NetAloViewModel_Factory(authRepositoryProvider, postExecutionThreadProvider, preferencesHelperImplProvider, navigationDispatcherProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies; the argument order must match the
   * NetAloViewModel constructor.
   */
  public static NetAloViewModel newInstance(AuthRepository authRepository,
      PostExecutionThread postExecutionThread, PreferencesHelperImpl preferencesHelperImpl,
      Dispatcher<Function1<NavController, Unit>> navigationDispatcher) {
    return new NetAloViewModel(authRepository, postExecutionThread, preferencesHelperImpl, navigationDispatcher);
  }
}
