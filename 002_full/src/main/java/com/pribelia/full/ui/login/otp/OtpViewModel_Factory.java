/*
 * Builds OtpViewModel instances from four providers: an auth repository, a preferences helper, a
 * post-execution thread and a navigation dispatcher. The providers are kept in final fields. get
 * resolves each provider once per call, in that order, and forwards the values to newInstance,
 * which runs the constructor. create is a static shortcut to this factory's constructor.
 */
package com.pribelia.full.ui.login.otp;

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
public final class OtpViewModel_Factory implements Factory<OtpViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Keyed by the concrete PreferencesHelperImpl class, so a binding for exactly that type must
   * exist for this provider to resolve.
   */
  private final Provider<PreferencesHelperImpl> preferencesHelperImplProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider;

  public OtpViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferencesHelperImplProvider = preferencesHelperImplProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.navigationDispatcherProvider = navigationDispatcherProvider;
  }

  @Override
  public OtpViewModel get() {
    // Java evaluates arguments left to right, so if one provider throws, the providers after it
    // are not asked and no view model is built; for example, a failure in the preferences provider
    // leaves only the auth provider called.
    return newInstance(authRepositoryProvider.get(), preferencesHelperImplProvider.get(), postExecutionThreadProvider.get(), navigationDispatcherProvider.get());
  }

  public static OtpViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
    return new OtpViewModel_Factory(authRepositoryProvider, preferencesHelperImplProvider, postExecutionThreadProvider, navigationDispatcherProvider);
  }

  /**
   * Parameters follow the OtpViewModel constructor order exactly and are passed through unchanged.
   */
  public static OtpViewModel newInstance(AuthRepository authRepository,
      PreferencesHelperImpl preferencesHelperImpl, PostExecutionThread postExecutionThread,
      Dispatcher<Function1<NavController, Unit>> navigationDispatcher) {
    return new OtpViewModel(authRepository, preferencesHelperImpl, postExecutionThread, navigationDispatcher);
  }
}
