/*
 * Dagger factory for ReferralViewModel, built from an auth repository, a PostExecutionThread and a
 * navigation dispatcher of NavController functions. The three providers are stored as given. Each
 * get reads all three, in the constructor's parameter order, and passes them to newInstance, so
 * every call returns a new view model, while the dependencies are shared only if their own
 * bindings are scoped.
 */
package com.pribelia.full.ui.main.profile;

import androidx.navigation.NavController;

import com.pribelia.full.dispatchers.Dispatcher;
import com.pribelia.lite.hilt.executor.PostExecutionThread;
import com.pribelia.lite.repository.AuthRepository;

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
public final class ReferralViewModel_Factory implements Factory<ReferralViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  // Same thread type that LanguageViewModel_Factory takes, so both view models receive whatever
  // the component binds for it.
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider;

  public ReferralViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.navigationDispatcherProvider = navigationDispatcherProvider;
  }

  @Override
  public ReferralViewModel get() {
    // Reads auth, thread, then dispatcher; an exception from any read stops the build before the
    // constructor runs.
    return newInstance(authRepositoryProvider.get(), postExecutionThreadProvider.get(), navigationDispatcherProvider.get());
  }

  // Static twin of the constructor, taking the three providers in the same order.
  public static ReferralViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
    return new ReferralViewModel_Factory(authRepositoryProvider, postExecutionThreadProvider, navigationDispatcherProvider);
  }

  // Constructor call for callers holding ready values; get relies on this argument order.
  public static ReferralViewModel newInstance(AuthRepository authRepository,
      PostExecutionThread postExecutionThread,
      Dispatcher<Function1<NavController, Unit>> navigationDispatcher) {
    return new ReferralViewModel(authRepository, postExecutionThread, navigationDispatcher);
  }
}
