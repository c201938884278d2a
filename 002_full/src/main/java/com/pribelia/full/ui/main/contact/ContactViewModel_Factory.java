/*
 * Builds ContactViewModel instances for Dagger by holding one Provider per constructor argument;
 * each get() call pulls a value from every provider and passes them to the constructor in a fixed
 * order. create() only wraps the providers, and newInstance() is the plain constructor call that
 * get() delegates to, so a caller that already has concrete values can bypass the providers.
 */
package com.pribelia.full.ui.main.contact;

import androidx.navigation.NavController;

import com.pribelia.full.dispatchers.Dispatcher;
import com.pribelia.lite.repository.ContactRepository;
import com.pribelia.lite.repository.GroupRepository;
import com.pribelia.lite.repository.SocketRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DaggerGenerated
public final class ContactViewModel_Factory implements Factory<ContactViewModel> {
  private final Provider<SocketRepository> socketRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  /**
   * Supplies the dispatcher whose items are functions applied to a NavController, so the view
   * model receives the dispatcher rather than a NavController.
   */
  private final Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider;

  public ContactViewModel_Factory(Provider<SocketRepository> socketRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
    this.socketRepositoryProvider = socketRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.navigationDispatcherProvider = navigationDispatcherProvider;
  }

  /**
   * Each call builds a new view model; whether the repositories are shared between calls depends
   * on how each provider's binding is scoped.
   */
  @Override
  public ContactViewModel get() {
    return newInstance(socketRepositoryProvider.get(), groupRepositoryProvider.get(), contactRepositoryProvider.get(), navigationDispatcherProvider.get());
  }

  public static ContactViewModel_Factory create(
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
    return new ContactViewModel_Factory(socketRepositoryProvider, groupRepositoryProvider, contactRepositoryProvider, navigationDispatcherProvider);
  }

  /**
   * Argument order must match the ContactViewModel constructor: socket, group and contact
   * repositories, then the navigation dispatcher.
   */
  public static ContactViewModel newInstance(SocketRepository socketRepository,
      GroupRepository groupRepository, ContactRepository contactRepository,
      Dispatcher<Function1<NavController, Unit>> navigationDispatcher) {
    return new ContactViewModel(socketRepository, groupRepository, contactRepository, navigationDispatcher);
  }
}
