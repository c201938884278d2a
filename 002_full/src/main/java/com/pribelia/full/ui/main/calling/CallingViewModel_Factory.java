/*
 * Creates CallingViewModel instances from three providers captured at construction. Each get()
 * draws one socket repository, one calling repository and one navigation dispatcher and passes
 * them to newInstance. newInstance always calls the constructor, so each request yields a new view
 * model. The create method builds the factory, and newInstance allows construction without
 * providers.
 */
package com.pribelia.full.ui.main.calling;

import androidx.navigation.NavController;

import com.pribelia.full.dispatchers.Dispatcher;
import com.pribelia.lite.repository.CallingRepository;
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
public final class CallingViewModel_Factory implements Factory<CallingViewModel> {
  private final Provider<SocketRepository> socketRepositoryProvider;

  private final Provider<CallingRepository> callingRepositoryProvider;

  // The dispatcher type carries navigation actions as functions from NavController to Unit.
  private final Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider;

  public CallingViewModel_Factory(Provider<SocketRepository> socketRepositoryProvider,
      Provider<CallingRepository> callingRepositoryProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
    this.socketRepositoryProvider = socketRepositoryProvider;
    this.callingRepositoryProvider = callingRepositoryProvider;
    this.navigationDispatcherProvider = navigationDispatcherProvider;
  }

  @Override
  public CallingViewModel get() {
    // Providers are resolved lazily, once per request, and in constructor argument order because
    // Java evaluates arguments left to right.
    return newInstance(socketRepositoryProvider.get(), callingRepositoryProvider.get(), navigationDispatcherProvider.get());
  }

  public static CallingViewModel_Factory create(
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<CallingRepository> callingRepositoryProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
    return new CallingViewModel_Factory(socketRepositoryProvider, callingRepositoryProvider, navigationDispatcherProvider);
  }

  public static CallingViewModel newInstance(SocketRepository socketRepository,
      CallingRepository callingRepository,
      Dispatcher<Function1<NavController, Unit>> navigationDispatcher) {
    // Parameters pass straight through in the order the CallingViewModel constructor declares
    // them, with no null checks here.
    return new CallingViewModel(socketRepository, callingRepository, navigationDispatcher);
  }
}
