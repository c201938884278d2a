/*
 * Fills the navigationDispatcher field of a LoginActivity with a dispatcher of NavController
 * actions taken from a provider. The provider is stored at construction. On each call,
 * injectMembers asks the provider for a value and passes it to the static field setter, which
 * callers holding a ready dispatcher can also use directly.
 */
package com.pribelia.full.ui.login;

import androidx.navigation.NavController;

import com.pribelia.full.dispatchers.Dispatcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DaggerGenerated
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider;

  public LoginActivity_MembersInjector(
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
    return new LoginActivity_MembersInjector(navigationDispatcherProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Calls get() afresh for each injected activity, so each activity receives whatever instance
    // the provider's binding scope yields.
    injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.pribelia.full.ui.login.LoginActivity.navigationDispatcher")
  public static void injectNavigationDispatcher(LoginActivity instance,
      Dispatcher<Function1<NavController, Unit>> navigationDispatcher) {
    // Writes the field directly with no check, so the field must be reachable from this package
    // and any value given is stored as is.
    instance.navigationDispatcher = navigationDispatcher;
  }
}
