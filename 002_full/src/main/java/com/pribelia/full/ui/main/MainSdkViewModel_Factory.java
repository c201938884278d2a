/*
 * Builds MainSdkViewModel instances from eleven providers: repositories for auth, socket,
 * messages, groups, stickers and downloads, plus a JSON serializer, an SDK core object, a
 * group-call invite mapper, a navigation dispatcher and a Context. The constructor stores each
 * provider in a final field. get resolves every provider once, in declaration order, and passes
 * the eleven values to newInstance, which calls the view model constructor. Nothing is cached
 * here, so each get yields a new view model.
 */
package com.pribelia.full.ui.main;

import android.content.Context;

import androidx.navigation.NavController;

import com.pribelia.base.chat.json.JsonSerializer;
import com.pribelia.full.dispatchers.Dispatcher;
import com.pribelia.full.ui.sdk.NetAloSdkCore;
import com.pribelia.lite.mapper.InviteGroupCall_Call_Mapper;
import com.pribelia.lite.repository.AuthRepository;
import com.pribelia.lite.repository.GroupRepository;
import com.pribelia.lite.repository.MessageRepository;
import com.pribelia.lite.repository.SocketRepository;
import com.pribelia.lite.repository.StickerRepository;
import com.pribelia.lite.repository.handlefile.DownloadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DaggerGenerated
public final class MainSdkViewModel_Factory implements Factory<MainSdkViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SocketRepository> socketRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<StickerRepository> stickerRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<JsonSerializer> jsonSerializerProvider;

  private final Provider<NetAloSdkCore> netAloSdkCoreProvider;

  /**
   * Keyed by the mapper's own class, so the binding must supply exactly an
   * InviteGroupCall_Call_Mapper.
   */
  private final Provider<InviteGroupCall_Call_Mapper> inviteGroupCallToCallMapperProvider;

  /**
   * Uses the same dispatcher key type as the login and OTP view model factories; whether they
   * receive one shared instance depends on that binding's scope.
   */
  private final Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider;

  /**
   * Keyed by plain Context; which Context arrives depends on the binding, and the view model
   * receives it under the parameter name application.
   */
  private final Provider<Context> applicationProvider;

  public MainSdkViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<StickerRepository> stickerRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<JsonSerializer> jsonSerializerProvider,
      Provider<NetAloSdkCore> netAloSdkCoreProvider,
      Provider<InviteGroupCall_Call_Mapper> inviteGroupCallToCallMapperProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider,
      Provider<Context> applicationProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.socketRepositoryProvider = socketRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.stickerRepositoryProvider = stickerRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.jsonSerializerProvider = jsonSerializerProvider;
    this.netAloSdkCoreProvider = netAloSdkCoreProvider;
    this.inviteGroupCallToCallMapperProvider = inviteGroupCallToCallMapperProvider;
    this.navigationDispatcherProvider = navigationDispatcherProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainSdkViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in this order, and a
    // provider that throws stops the rest. For example, if the download repository provider fails,
    // the auth, socket, message, group and sticker providers have already run and no view model is
    // made.
    return newInstance(authRepositoryProvider.get(), socketRepositoryProvider.get(), messageRepositoryProvider.get(), groupRepositoryProvider.get(), stickerRepositoryProvider.get(), downloadRepositoryProvider.get(), jsonSerializerProvider.get(), netAloSdkCoreProvider.get(), inviteGroupCallToCallMapperProvider.get(), navigationDispatcherProvider.get(), applicationProvider.get());
  }

  /**
   * Only wraps the eleven providers in a new factory; nothing is resolved until get is called, so
   * creating the factory does not build any dependency.
   */
  public static MainSdkViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<StickerRepository> stickerRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<JsonSerializer> jsonSerializerProvider,
      Provider<NetAloSdkCore> netAloSdkCoreProvider,
      Provider<InviteGroupCall_Call_Mapper> inviteGroupCallToCallMapperProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider,
      Provider<Context> applicationProvider) {
    return new MainSdkViewModel_Factory(authRepositoryProvider, socketRepositoryProvider, messageRepositoryProvider, groupRepositoryProvider, stickerRepositoryProvider, downloadRepositoryProvider, jsonSerializerProvider, netAloSdkCoreProvider, inviteGroupCallToCallMapperProvider, navigationDispatcherProvider, applicationProvider);
  }

  /**
   * Lets a caller that already holds all eleven values build the view model without providers; the
   * parameter order mirrors the constructor, so a constructor change has to be matched here and in
   * get.
   */
  public static MainSdkViewModel newInstance(AuthRepository authRepository,
      SocketRepository socketRepository, MessageRepository messageRepository,
      GroupRepository groupRepository, StickerRepository stickerRepository,
      DownloadRepository downloadRepository, JsonSerializer jsonSerializer,
      NetAloSdkCore netAloSdkCore, InviteGroupCall_Call_Mapper inviteGroupCallToCallMapper,
      Dispatcher<Function1<NavController, Unit>> navigationDispatcher, Context application) {
    return new MainSdkViewModel(authRepository, socketRepository, messageRepository, groupRepository, stickerRepository, downloadRepository, jsonSerializer, netAloSdkCore, inviteGroupCallToCallMapper, navigationDispatcher, application);
  }
}
