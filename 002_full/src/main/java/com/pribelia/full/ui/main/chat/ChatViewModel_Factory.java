/*
 * Builds ChatViewModel instances from twelve dependencies: seven repositories, an event object, an
 * attachment mapper, a navigation dispatcher, a JSON serializer and a Context. The constructor
 * only stores providers. get() resolves all twelve in a fixed order and hands them to newInstance,
 * which calls the ChatViewModel constructor, so every get() yields a new view model. create is a
 * static wrapper around the constructor, and newInstance can be called directly with values that
 * are already resolved. The constructor, create, get and newInstance share one parameter order,
 * which must match ChatViewModel's constructor.
 */
package com.pribelia.full.ui.main.chat;

import android.content.Context;

import androidx.navigation.NavController;

import com.pribelia.base.chat.coroutine.NetAloEvent;
import com.pribelia.base.chat.json.JsonSerializer;
import com.pribelia.full.dispatchers.Dispatcher;
import com.pribelia.lite.mapper.Attachment_SK_DB_Mapper;
import com.pribelia.lite.repository.ContactRepository;
import com.pribelia.lite.repository.GroupRepository;
import com.pribelia.lite.repository.MessageRepository;
import com.pribelia.lite.repository.SocketRepository;
import com.pribelia.lite.repository.StickerRepository;
import com.pribelia.lite.repository.handlefile.DownloadRepository;
import com.pribelia.lite.repository.handlefile.UploadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DaggerGenerated
public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  /**
   * Each field holds a provider, not a dependency, so a value is fetched only when get() runs.
   */
  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<SocketRepository> socketRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<StickerRepository> stickerRepositoryProvider;

  private final Provider<NetAloEvent> netAloEventSdkProvider;

  private final Provider<Attachment_SK_DB_Mapper> attachment_SK_DB_MapperProvider;

  /**
   * The dispatched values are Kotlin functions that take a NavController and return Unit, that is,
   * navigation actions of the form (NavController) -> Unit.
   */
  private final Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider;

  private final Provider<JsonSerializer> jsonSerializerProvider;

  /**
   * Supplies the Context that becomes the application argument of ChatViewModel.
   */
  private final Provider<Context> applicationProvider;

  public ChatViewModel_Factory(Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<StickerRepository> stickerRepositoryProvider,
      Provider<NetAloEvent> netAloEventSdkProvider,
      Provider<Attachment_SK_DB_Mapper> attachment_SK_DB_MapperProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider,
      Provider<JsonSerializer> jsonSerializerProvider, Provider<Context> applicationProvider) {
    // Only the providers are stored here; calling get() in the constructor would resolve
    // dependencies before any view model is requested.
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.socketRepositoryProvider = socketRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.stickerRepositoryProvider = stickerRepositoryProvider;
    this.netAloEventSdkProvider = netAloEventSdkProvider;
    this.attachment_SK_DB_MapperProvider = attachment_SK_DB_MapperProvider;
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.jsonSerializerProvider = jsonSerializerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChatViewModel get() {
    // Providers are read in constructor-parameter order, and if any get() throws, no ChatViewModel
    // is built; otherwise each call produces a fresh instance through newInstance.
    return newInstance(downloadRepositoryProvider.get(), uploadRepositoryProvider.get(), groupRepositoryProvider.get(), socketRepositoryProvider.get(), messageRepositoryProvider.get(), contactRepositoryProvider.get(), stickerRepositoryProvider.get(), netAloEventSdkProvider.get(), attachment_SK_DB_MapperProvider.get(), navigationDispatcherProvider.get(), jsonSerializerProvider.get(), applicationProvider.get());
  }

  /**
   * Equivalent to calling the constructor, but returns the concrete factory type rather than
   * Factory<ChatViewModel>.
   */
  public static ChatViewModel_Factory create(
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<StickerRepository> stickerRepositoryProvider,
      Provider<NetAloEvent> netAloEventSdkProvider,
      Provider<Attachment_SK_DB_Mapper> attachment_SK_DB_MapperProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider,
      Provider<JsonSerializer> jsonSerializerProvider, Provider<Context> applicationProvider) {
    return new ChatViewModel_Factory(downloadRepositoryProvider, uploadRepositoryProvider, groupRepositoryProvider, socketRepositoryProvider, messageRepositoryProvider, contactRepositoryProvider, stickerRepositoryProvider, netAloEventSdkProvider, attachment_SK_DB_MapperProvider, navigationDispatcherProvider, jsonSerializerProvider, applicationProvider);
  }

  /**
   * Bypasses providers: callers pass resolved values in ChatViewModel's constructor order. Adding
   * a dependency means changing this method together with the field list, the constructor, create
   * and get.
   */
  public static ChatViewModel newInstance(DownloadRepository downloadRepository,
      UploadRepository uploadRepository, GroupRepository groupRepository,
      SocketRepository socketRepository, MessageRepository messageRepository,
      ContactRepository contactRepository, StickerRepository stickerRepository,
      NetAloEvent netAloEventSdk, Attachment_SK_DB_Mapper attachment_SK_DB_Mapper,
      Dispatcher<Function1<NavController, Unit>> navigationDispatcher,
      JsonSerializer jsonSerializer, Context application) {
    return new ChatViewModel(downloadRepository, uploadRepository, groupRepository, socketRepository, messageRepository, contactRepository, stickerRepository, netAloEventSdk, attachment_SK_DB_Mapper, navigationDispatcher, jsonSerializer, application);
  }
}
