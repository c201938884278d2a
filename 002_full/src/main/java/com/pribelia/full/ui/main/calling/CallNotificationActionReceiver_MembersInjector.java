/*
 * Sets the SocketRepository field of a CallNotificationActionReceiver. injectMembers takes one
 * repository from the provider on each call and passes it to the static injectRepository. A
 * component can also call injectRepository directly with a repository it has already resolved.
 */
package com.pribelia.full.ui.main.calling;

import com.pribelia.lite.repository.SocketRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CallNotificationActionReceiver_MembersInjector implements MembersInjector<CallNotificationActionReceiver> {
  private final Provider<SocketRepository> repositoryProvider;

  public CallNotificationActionReceiver_MembersInjector(
      Provider<SocketRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CallNotificationActionReceiver> create(
      Provider<SocketRepository> repositoryProvider) {
    return new CallNotificationActionReceiver_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CallNotificationActionReceiver instance) {
    // The provider is queried on every injection, not at construction, so each receiver gets
    // whatever the binding yields at that moment.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.pribelia.full.ui.main.calling.CallNotificationActionReceiver.repository")
  public static void injectRepository(CallNotificationActionReceiver instance,
      SocketRepository repository) {
    // This direct field write comes from another class, so the field cannot be private.
    instance.repository = repository;
  }
}
