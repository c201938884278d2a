/*
 * Builds NetAloSdkCore instances from twelve injected providers, one per constructor dependency.
 * The constructor only stores the providers; nothing is resolved until get() is called. get() then
 * asks every provider for a value and hands all of them, in constructor order, to newInstance,
 * which calls the NetAloSdkCore constructor. create is a static route to the same factory, and
 * newInstance lets code that already holds the dependencies skip the providers.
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
  /**
   * Each field keeps the provider itself rather than a value, so each get() call asks the provider
   * again; whether it returns a shared or a fresh object is decided by the provider.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryHelpProvider;

  private final Provider<SocketRepository> socketRepositoryHelpProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryHelpProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<ThemeHelperImpl> themeHelperImplHelpProvider;

  private final Provider<HiltWorkerFactory> workerFactoryHelpProvider;

  private final Provider<NetAloEvent> eventProvider;

  private final Provider<InviteGroupCall_Call_Mapper> inviteGroupCallToCallMapperProvider;

  private final Provider<JoinGroupCall_Call_Mapper> joinGroupCallToCallMapperProvider;

  private final Provider<JsonSerializer> jsonSerializerProvider;

  public NetAloSdkCore_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryHelpProvider,
      Provider<SocketRepository> socketRepositoryHelpProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<GroupRepository> groupRepositoryHelpProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<ThemeHelperImpl> themeHelperImplHelpProvider,
      Provider<HiltWorkerFactory> workerFactoryHelpProvider, Provider<NetAloEvent> eventProvider,
      Provider<InviteGroupCall_Call_Mapper> inviteGroupCallToCallMapperProvider,
      Provider<JoinGroupCall_Call_Mapper> joinGroupCallToCallMapperProvider,
      Provider<JsonSerializer> jsonSerializerProvider) {
    // No null checks: a null provider is accepted here and only fails with NullPointerException
    // when get() dereferences it.
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryHelpProvider = authRepositoryHelpProvider;
    this.socketRepositoryHelpProvider = socketRepositoryHelpProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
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
    // Java evaluates these arguments left to right, so providers are resolved in the order listed,
    // user repository first and JSON serializer last. If one throws, the ones after it are not
    // called and no NetAloSdkCore is built. Each call returns a new NetAloSdkCore; this factory
    // caches nothing.
    return newInstance(userRepositoryProvider.get(), authRepositoryHelpProvider.get(), socketRepositoryHelpProvider.get(), messageRepositoryProvider.get(), groupRepositoryHelpProvider.get(), contactRepositoryProvider.get(), themeHelperImplHelpProvider.get(), workerFactoryHelpProvider.get(), eventProvider.get(), inviteGroupCallToCallMapperProvider.get(), joinGroupCallToCallMapperProvider.get(), jsonSerializerProvider.get());
  }

  /**
   * Takes the same twelve providers in the same order as the constructor and returns a new
   * factory.
   */
  public static NetAloSdkCore_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryHelpProvider,
      Provider<SocketRepository> socketRepositoryHelpProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<GroupRepository> groupRepositoryHelpProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<ThemeHelperImpl> themeHelperImplHelpProvider,
      Provider<HiltWorkerFactory> workerFactoryHelpProvider, Provider<NetAloEvent> eventProvider,
      Provider<InviteGroupCall_Call_Mapper> inviteGroupCallToCallMapperProvider,
      Provider<JoinGroupCall_Call_Mapper> joinGroupCallToCallMapperProvider,
      Provider<JsonSerializer> jsonSerializerProvider) {
    return new NetAloSdkCore_Factory(userRepositoryProvider, authRepositoryHelpProvider, socketRepositoryHelpProvider, messageRepositoryProvider, groupRepositoryHelpProvider, contactRepositoryProvider, themeHelperImplHelpProvider, workerFactoryHelpProvider, eventProvider, inviteGroupCallToCallMapperProvider, joinGroupCallToCallMapperProvider, jsonSerializerProvider);
  }

  /**
   * Must list its parameters in the same order as the NetAloSdkCore constructor, since it forwards
   * them by position.
   */
  public static NetAloSdkCore newInstance(UserRepository userRepository,
      AuthRepository authRepositoryHelp, SocketRepository socketRepositoryHelp,
      MessageRepository messageRepository, GroupRepository groupRepositoryHelp,
      ContactRepository contactRepository, ThemeHelperImpl themeHelperImplHelp,
      HiltWorkerFactory workerFactoryHelp, NetAloEvent event,
      InviteGroupCall_Call_Mapper inviteGroupCallToCallMapper,
      JoinGroupCall_Call_Mapper joinGroupCallToCallMapper, JsonSerializer jsonSerializer) {
    return new NetAloSdkCore(userRepository, authRepositoryHelp, socketRepositoryHelp, messageRepository, groupRepositoryHelp, contactRepository, themeHelperImplHelp, workerFactoryHelp, event, inviteGroupCallToCallMapper, joinGroupCallToCallMapper, jsonSerializer);
  }
}
