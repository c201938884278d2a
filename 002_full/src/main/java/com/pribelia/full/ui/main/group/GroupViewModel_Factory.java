/*
 * Creates GroupViewModel objects from seven dependencies: repositories for the socket, downloads,
 * groups and contacts, a JSON serializer, a navigation dispatcher and a media mapper. The
 * providers are stored at construction and resolved only inside get(), which hands the resolved
 * values to newInstance() and so to the constructor. create() is the static entry that wires the
 * factory, and newInstance() can also be called directly with ready values.
 */
package com.pribelia.full.ui.main.group;

import androidx.navigation.NavController;

import com.pribelia.base.chat.json.JsonSerializer;
import com.pribelia.full.dispatchers.Dispatcher;
import com.pribelia.lite.mapper.Media_SK_UI_Mapper;
import com.pribelia.lite.repository.ContactRepository;
import com.pribelia.lite.repository.GroupRepository;
import com.pribelia.lite.repository.SocketRepository;
import com.pribelia.lite.repository.handlefile.DownloadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DaggerGenerated
public final class GroupViewModel_Factory implements Factory<GroupViewModel> {
  private final Provider<SocketRepository> socketRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<JsonSerializer> jsonSerializerProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  /**
   * Dispatches functions over a NavController; the view model receives this dispatcher, not a
   * NavController itself.
   */
  private final Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider;

  private final Provider<Media_SK_UI_Mapper> mediaSkUiMapperProvider;

  public GroupViewModel_Factory(Provider<SocketRepository> socketRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<JsonSerializer> jsonSerializerProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider,
      Provider<Media_SK_UI_Mapper> mediaSkUiMapperProvider) {
    this.socketRepositoryProvider = socketRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.jsonSerializerProvider = jsonSerializerProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.mediaSkUiMapperProvider = mediaSkUiMapperProvider;
  }

  /**
   * The providers are called in constructor order on every get(), so each call yields a new
   * GroupViewModel, while dependencies from unscoped bindings are new each time and those from
   * scoped bindings are reused.
   */
  @Override
  public GroupViewModel get() {
    return newInstance(socketRepositoryProvider.get(), downloadRepositoryProvider.get(), groupRepositoryProvider.get(), jsonSerializerProvider.get(), contactRepositoryProvider.get(), navigationDispatcherProvider.get(), mediaSkUiMapperProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() runs, so building the factory does
   * not create any dependency.
   */
  public static GroupViewModel_Factory create(
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<JsonSerializer> jsonSerializerProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider,
      Provider<Media_SK_UI_Mapper> mediaSkUiMapperProvider) {
    return new GroupViewModel_Factory(socketRepositoryProvider, downloadRepositoryProvider, groupRepositoryProvider, jsonSerializerProvider, contactRepositoryProvider, navigationDispatcherProvider, mediaSkUiMapperProvider);
  }

  /**
   * Parameter order mirrors GroupViewModel's constructor; adding a dependency there means adding a
   * provider field, a constructor parameter and a get() argument here in the same position.
   */
  public static GroupViewModel newInstance(SocketRepository socketRepository,
      DownloadRepository downloadRepository, GroupRepository groupRepository,
      JsonSerializer jsonSerializer, ContactRepository contactRepository,
      Dispatcher<Function1<NavController, Unit>> navigationDispatcher,
      Media_SK_UI_Mapper mediaSkUiMapper) {
    return new GroupViewModel(socketRepository, downloadRepository, groupRepository, jsonSerializer, contactRepository, navigationDispatcher, mediaSkUiMapper);
  }
}
