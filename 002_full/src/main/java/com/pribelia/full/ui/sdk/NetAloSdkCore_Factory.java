/*
 * Constructs NetAloSdkCore for Dagger from twelve providers. They cover the auth, socket, message,
 * user, group and contact repositories, the theme helper, a HiltWorkerFactory, an event object,
 * two group-call mappers and a JSON serializer. The constructor and create only store the
 * providers. Each get call resolves all twelve in declaration order and forwards them to
 * newInstance, which calls the NetAloSdkCore constructor with the same order. Nothing is cached
 * here, so every get builds a new core object.
 */
package com.pribelia.full.ui.sdk;

import androidx.hilt.work.HiltWorkerFactory;

import com.pribelia.base.chat.coroutine.NetAloEvent;
import com.pribelia.base.chat.json.JsonSerializer;
import com.pribelia.full.ui.main.theme.ThemeHelperImpl;
import com.pribelia.lite.mapper.InviteGroupCall_Call_Mapper;
import com.pribelia.lite.mapper.JoinGroupCall_Call_Mapper;
import com.pribelia.lite.repository.AuthRepository;
import com.pribelia.lite.repository.ContactRepository;
import com.pribelia.lite.repository.GroupRepository;
import com.pribelia.lite.repository.MessageRepository;
import com.pribelia.lite.repository.SocketRepository;
import com.pribelia.lite.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NetAloSdkCore_Factory implements Factory<NetAloSdkCore> {
  private final Provider<AuthRepository> authRepositoryHelpProvider;

  private final Provider<SocketRepository> socketRepositoryHelpProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryHelpProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<ThemeHelperImpl> themeHelperImplHelpProvider;

  /**
   * Provides the androidx.hilt HiltWorkerFactory, which lets WorkManager workers receive injected
   * dependencies; it is passed eighth to the core.
   */
  private final Provider<HiltWorkerFactory> workerFactoryHelpProvider;

  /**
   * Supplies the NetAloEvent instance, passed ninth to the core.
   */
  private final Provider<NetAloEvent> eventProvider;

  /**
   * Supplies the mapper for invite group calls, passed tenth. The join mapper in the next field is
   * declared with a different type, so the two cannot be swapped without a compile error.
   */
  private final Provider<InviteGroupCall_Call_Mapper> inviteGroupCallToCallMapperProvider;

  private final Provider<JoinGroupCall_Call_Mapper> joinGroupCallToCallMapperProvider;

  /**
   * Supplies the serializer that becomes the twelfth and final constructor argument.
   */
  private final Provider<JsonSerializer> jsonSerializerProvider;

  /**
   * Only stores the providers; none is called here, so every dependency is resolved later, when
   * get runs.
   */
  public NetAloSdkCore_Factory(Provider<AuthRepository> authRepositoryHelpProvider,
      Provider<SocketRepository> socketRepositoryHelpProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GroupRepository> groupRepositoryHelpProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<ThemeHelperImpl> themeHelperImplHelpProvider,
      Provider<HiltWorkerFactory> workerFactoryHelpProvider, Provider<NetAloEvent> eventProvider,
      Provider<InviteGroupCall_Call_Mapper> inviteGroupCallToCallMapperProvider,
      Provider<JoinGroupCall_Call_Mapper> joinGroupCallToCallMapperProvider,
      Provider<JsonSerializer> jsonSerializerProvider) {
    this.authRepositoryHelpProvider = authRepositoryHelpProvider;
    this.socketRepositoryHelpProvider = socketRepositoryHelpProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.groupRepositoryHelpProvider = groupRepositoryHelpProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.themeHelperImplHelpProvider = themeHelperImplHelpProvider;
    this.workerFactoryHelpProvider = workerFactoryHelpProvider;
    this.eventProvider = eventProvider;
    this.inviteGroupCallToCallMapperProvider = inviteGroupCallToCallMapperProvider;
    this.joinGroupCallToCallMapperProvider = joinGroupCallToCallMapperProvider;
    this.jsonSerializerProvider = jsonSerializerProvider;
  }

  @Override
  public NetAloSdkCore get() {
    // Resolves all twelve providers left to right on each call; if any provider throws, no
    // NetAloSdkCore is built. The order of arguments here must match both newInstance and the
    // NetAloSdkCore constructor.
    return newInstance(authRepositoryHelpProvider.get(), socketRepositoryHelpProvider.get(), messageRepositoryProvider.get(), userRepositoryProvider.get(), groupRepositoryHelpProvider.get(), contactRepositoryProvider.get(), themeHelperImplHelpProvider.get(), workerFactoryHelpProvider.get(), eventProvider.get(), inviteGroupCallToCallMapperProvider.get(), joinGroupCallToCallMapperProvider.get(), jsonSerializerProvider.get());
  }

  /**
   * Static way to obtain the factory; it does the same as calling the constructor with the same
   * twelve providers.
   */
  public static NetAloSdkCore_Factory create(Provider<AuthRepository> authRepositoryHelpProvider,
      Provider<SocketRepository> socketRepositoryHelpProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GroupRepository> groupRepositoryHelpProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<ThemeHelperImpl> themeHelperImplHelpProvider,
      Provider<HiltWorkerFactory> workerFactoryHelpProvider, Provider<NetAloEvent> eventProvider,
      Provider<InviteGroupCall_Call_Mapper> inviteGroupCallToCallMapperProvider,
      Provider<JoinGroupCall_Call_Mapper> joinGroupCallToCallMapperProvider,
      Provider<JsonSerializer> jsonSerializerProvider) {
    return new NetAloSdkCore_Factory(authRepositoryHelpProvider, socketRepositoryHelpProvider, messageRepositoryProvider, userRepositoryProvider, groupRepositoryHelpProvider, contactRepositoryProvider, themeHelperImplHelpProvider, workerFactoryHelpProvider, eventProvider, inviteGroupCallToCallMapperProvider, joinGroupCallToCallMapperProvider, jsonSerializerProvider);
  }

  /**
   * Builds the core directly from dependencies that are already resolved, bypassing providers; the
   * parameter order mirrors the NetAloSdkCore constructor.
   */
  public static NetAloSdkCore newInstance(AuthRepository authRepositoryHelp,
      SocketRepository socketRepositoryHelp, MessageRepository messageRepository,
      UserRepository userRepository, GroupRepository groupRepositoryHelp,
      ContactRepository contactRepository, ThemeHelperImpl themeHelperImplHelp,
      HiltWorkerFactory workerFactoryHelp, NetAloEvent event,
      InviteGroupCall_Call_Mapper inviteGroupCallToCallMapper,
      JoinGroupCall_Call_Mapper joinGroupCallToCallMapper, JsonSerializer jsonSerializer) {
    return new NetAloSdkCore(authRepositoryHelp, socketRepositoryHelp, messageRepository, userRepository, groupRepositoryHelp, contactRepository, themeHelperImplHelp, workerFactoryHelp, event, inviteGroupCallToCallMapper, joinGroupCallToCallMapper, jsonSerializer);
  }
}
