/*
 * Builds LoginViewModel instances from three providers: an auth repository, a post-execution
 * thread and a navigation dispatcher of NavController actions. create wraps the providers in a new
 * factory. get takes one value from each provider in constructor order and hands them to
 * newInstance, which calls the constructor, so every get returns a new view model.
 */
package com.pribelia.full.ui.login;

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
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider;

  public LoginViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.navigationDispatcherProvider = navigationDispatcherProvider;
  }

  @Override
  public LoginViewModel get() {
    // Every provider is asked again on each call, so whether two view models share a dependency is
    // decided by that provider's own scope and not by this factory.
    return newInstance(authRepositoryProvider.get(), postExecutionThreadProvider.get(), navigationDispatcherProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
    return new LoginViewModel_Factory(authRepositoryProvider, postExecutionThreadProvider, navigationDispatcherProvider);
  }

  /**
   * Static so a caller that already holds the three dependencies can build a view model without
   * providers; the argument order matches the LoginViewModel constructor.
   */
  public static LoginViewModel newInstance(AuthRepository authRepository,
      PostExecutionThread postExecutionThread,
      Dispatcher<Function1<NavController, Unit>> navigationDispatcher) {
    return new LoginViewModel(authRepository, postExecutionThread, navigationDispatcher);
  }
}
