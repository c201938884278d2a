/*
 * Builds CallLogViewModel instances for Dagger from five dependency providers. The providers are
 * captured once, at construction. Each get() call pulls one value from every provider and hands
 * them to newInstance, which runs the view model constructor, so each get() returns a new view
 * model. The static create and newInstance methods build the factory and construct the view model
 * directly without going through providers.
 */
package com.pribelia.full.ui.main.call;

import androidx.navigation.NavController;

import com.pribelia.full.dispatchers.Dispatcher;
import com.pribelia.lite.repository.CallLogRepository;
import com.pribelia.lite.repository.CallingRepository;
import com.pribelia.lite.repository.GroupRepository;
import com.pribelia.lite.repository.SocketRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CallLogViewModel_Factory implements Factory<CallLogViewModel> {
  private final Provider<SocketRepository> socketRepositoryProvider;

  private final Provider<CallLogRepository> callLogRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<CallingRepository> callingRepositoryProvider;

  // Supplies the dispatcher of navigation actions, each a function that takes a NavController and
  // returns Unit.
  private final Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider;

  public CallLogViewModel_Factory(Provider<SocketRepository> socketRepositoryProvider,
      Provider<CallLogRepository> callLogRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<CallingRepository> callingRepositoryProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
    this.socketRepositoryProvider = socketRepositoryProvider;
    this.callLogRepositoryProvider = callLogRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.callingRepositoryProvider = callingRepositoryProvider;
    this.navigationDispatcherProvider = navigationDispatcherProvider;
  }

  @Override
  public CallLogViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in constructor
    // order: socket, call log, group, calling, then navigation. Pulling values here rather than in
    // the constructor defers resolving the dependencies until a view model is actually requested.
    return newInstance(socketRepositoryProvider.get(), callLogRepositoryProvider.get(), groupRepositoryProvider.get(), callingRepositoryProvider.get(), navigationDispatcherProvider.get());
  }

  public static CallLogViewModel_Factory create(
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<CallLogRepository> callLogRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<CallingRepository> callingRepositoryProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
    return new CallLogViewModel_Factory(socketRepositoryProvider, callLogRepositoryProvider, groupRepositoryProvider, callingRepositoryProvider, navigationDispatcherProvider);
  }

  // The argument order must match the CallLogViewModel constructor exactly, and no null checks are
  // made on the way through.
  public static CallLogViewModel newInstance(SocketRepository socketRepository,
      CallLogRepository callLogRepository, GroupRepository groupRepository,
      CallingRepository callingRepository,
      Dispatcher<Function1<NavController, Unit>> navigationDispatcher) {
    return new CallLogViewModel(socketRepository, callLogRepository, groupRepository, callingRepository, navigationDispatcher);
  }
}
