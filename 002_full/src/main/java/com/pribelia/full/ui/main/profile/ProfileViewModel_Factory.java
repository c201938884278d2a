/*
 * Dagger factory for ProfileViewModel. It holds six providers: socket, auth, upload and group
 * repositories, a JSON serializer and a navigation dispatcher. Nothing is read when the factory is
 * built. Each get reads all six providers and hands the values to newInstance, which calls the
 * constructor, so every call yields a new view model. create and the public constructor are
 * equivalent ways to build the factory. newInstance is the only place that names the constructor.
 */
package com.pribelia.full.ui.main.profile;

import androidx.navigation.NavController;

import com.pribelia.base.chat.json.JsonSerializer;
import com.pribelia.full.dispatchers.Dispatcher;
import com.pribelia.lite.repository.AuthRepository;
import com.pribelia.lite.repository.GroupRepository;
import com.pribelia.lite.repository.SocketRepository;
import com.pribelia.lite.repository.handlefile.UploadRepository;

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
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  // Keeping providers instead of values defers creating each dependency until get runs, and lets
  // each binding's own scope decide whether a read returns a shared object or a new one.
  private final Provider<SocketRepository> socketRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<JsonSerializer> jsonSerializerProvider;

  // Same dispatcher type that the other profile view model factories take: a dispatcher of
  // functions from NavController to Unit.
  private final Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider;

  public ProfileViewModel_Factory(Provider<SocketRepository> socketRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<JsonSerializer> jsonSerializerProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
    this.socketRepositoryProvider = socketRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.jsonSerializerProvider = jsonSerializerProvider;
    this.navigationDispatcherProvider = navigationDispatcherProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The providers are read left to right in the order they appear in the constructor call. If
    // one read throws, the view model is not built, and the values already read are simply
    // dropped.
    return newInstance(socketRepositoryProvider.get(), authRepositoryProvider.get(), uploadRepositoryProvider.get(), groupRepositoryProvider.get(), jsonSerializerProvider.get(), navigationDispatcherProvider.get());
  }

  // Takes the same six providers in the same order as the constructor; swapping two arguments of
  // the same type would compile but wire the wrong dependency.
  public static ProfileViewModel_Factory create(
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<JsonSerializer> jsonSerializerProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
    return new ProfileViewModel_Factory(socketRepositoryProvider, authRepositoryProvider, uploadRepositoryProvider, groupRepositoryProvider, jsonSerializerProvider, navigationDispatcherProvider);
  }

  // Builds the view model from values the caller already holds. Its argument order must match the
  // ProfileViewModel constructor, because get passes the provider results straight through.
  public static ProfileViewModel newInstance(SocketRepository socketRepository,
      AuthRepository authRepository, UploadRepository uploadRepository,
      GroupRepository groupRepository, JsonSerializer jsonSerializer,
      Dispatcher<Function1<NavController, Unit>> navigationDispatcher) {
    return new ProfileViewModel(socketRepository, authRepository, uploadRepository, groupRepository, jsonSerializer, navigationDispatcher);
  }
}
