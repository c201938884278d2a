/*
 * Fills the dependency fields of a FirebaseService after the service has been constructed. The
 * injector keeps one Provider per dependency. Each injectMembers call asks every provider for a
 * value and writes it straight into the matching field through a static helper. Those helpers can
 * also be called on their own to set a single field. The fields must be reachable from this
 * package, because they are assigned directly.
 */
package com.pribelia.full.firebase;

import com.pribelia.base.chat.coroutine.NetAloEvent;
import com.pribelia.base.chat.json.JsonSerializer;
import com.pribelia.lite.local.db.DbManager;
import com.pribelia.lite.local.prefs.PreferencesHelperImpl;
import com.pribelia.lite.mapper.Fcm_Firebase_Call_Mapper;
import com.pribelia.lite.mapper.Fcm_Firebase_Mapper;
import com.pribelia.lite.repository.GroupRepository;
import com.pribelia.lite.repository.MessageRepository;
import com.pribelia.lite.socket.IOSocket;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds no state apart from the nine providers, so one injector can serve many FirebaseService
 * instances.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseService_MembersInjector implements MembersInjector<FirebaseService> {
  // Providers are stored instead of values, so each injection gets whatever the provider returns
  // at that moment; whether instances are shared depends on the provider.
  private final Provider<JsonSerializer> jsonSerializerProvider;

  private final Provider<Fcm_Firebase_Mapper> fcmFirebaseMapperProvider;

  private final Provider<Fcm_Firebase_Call_Mapper> fcmFirebaseCallMapperProvider;

  private final Provider<PreferencesHelperImpl> preferencesHelperImplProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<DbManager> dbManagerProvider;

  private final Provider<IOSocket> socketProvider;

  private final Provider<NetAloEvent> eventProvider;

  // Only stores the providers; nothing is fetched until injectMembers runs.
  public FirebaseService_MembersInjector(Provider<JsonSerializer> jsonSerializerProvider,
      Provider<Fcm_Firebase_Mapper> fcmFirebaseMapperProvider,
      Provider<Fcm_Firebase_Call_Mapper> fcmFirebaseCallMapperProvider,
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider, Provider<DbManager> dbManagerProvider,
      Provider<IOSocket> socketProvider, Provider<NetAloEvent> eventProvider) {
    this.jsonSerializerProvider = jsonSerializerProvider;
    this.fcmFirebaseMapperProvider = fcmFirebaseMapperProvider;
    this.fcmFirebaseCallMapperProvider = fcmFirebaseCallMapperProvider;
    this.preferencesHelperImplProvider = preferencesHelperImplProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.dbManagerProvider = dbManagerProvider;
    this.socketProvider = socketProvider;
    this.eventProvider = eventProvider;
  }

  // Same as the constructor, but the result is typed as the MembersInjector interface.
  public static MembersInjector<FirebaseService> create(
      Provider<JsonSerializer> jsonSerializerProvider,
      Provider<Fcm_Firebase_Mapper> fcmFirebaseMapperProvider,
      Provider<Fcm_Firebase_Call_Mapper> fcmFirebaseCallMapperProvider,
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider, Provider<DbManager> dbManagerProvider,
      Provider<IOSocket> socketProvider, Provider<NetAloEvent> eventProvider) {
    return new FirebaseService_MembersInjector(jsonSerializerProvider, fcmFirebaseMapperProvider, fcmFirebaseCallMapperProvider, preferencesHelperImplProvider, messageRepositoryProvider, groupRepositoryProvider, dbManagerProvider, socketProvider, eventProvider);
  }

  // Fields are set in the order listed, and each get() runs just before its assignment. If one
  // provider throws, earlier fields stay set and later ones keep their previous values. Calling
  // this again on the same service replaces every field with fresh provider results.
  @Override
  public void injectMembers(FirebaseService instance) {
    injectJsonSerializer(instance, jsonSerializerProvider.get());
    injectFcmFirebaseMapper(instance, fcmFirebaseMapperProvider.get());
    injectFcmFirebaseCallMapper(instance, fcmFirebaseCallMapperProvider.get());
    injectPreferencesHelperImpl(instance, preferencesHelperImplProvider.get());
    injectMessageRepository(instance, messageRepositoryProvider.get());
    injectGroupRepository(instance, groupRepositoryProvider.get());
    // dbManager is set before socket and event, so it is already present if either of those later
    // provider calls fails.
    injectDbManager(instance, dbManagerProvider.get());
    injectSocket(instance, socketProvider.get());
    injectEvent(instance, eventProvider.get());
  }

  // Plain field assignment with no null check; a null argument leaves the field null.
  @InjectedFieldSignature("com.pribelia.full.firebase.FirebaseService.jsonSerializer")
  public static void injectJsonSerializer(FirebaseService instance, JsonSerializer jsonSerializer) {
    instance.jsonSerializer = jsonSerializer;
  }

  // Each helper below follows the same pattern: it overwrites one field and returns nothing.
  @InjectedFieldSignature("com.pribelia.full.firebase.FirebaseService.fcmFirebaseMapper")
  public static void injectFcmFirebaseMapper(FirebaseService instance,
      Fcm_Firebase_Mapper fcmFirebaseMapper) {
    instance.fcmFirebaseMapper = fcmFirebaseMapper;
  }

  @InjectedFieldSignature("com.pribelia.full.firebase.FirebaseService.fcmFirebaseCallMapper")
  public static void injectFcmFirebaseCallMapper(FirebaseService instance,
      Fcm_Firebase_Call_Mapper fcmFirebaseCallMapper) {
    instance.fcmFirebaseCallMapper = fcmFirebaseCallMapper;
  }

  @InjectedFieldSignature("com.pribelia.full.firebase.FirebaseService.preferencesHelperImpl")
  public static void injectPreferencesHelperImpl(FirebaseService instance,
      PreferencesHelperImpl preferencesHelperImpl) {
    instance.preferencesHelperImpl = preferencesHelperImpl;
  }

  @InjectedFieldSignature("com.pribelia.full.firebase.FirebaseService.messageRepository")
  public static void injectMessageRepository(FirebaseService instance,
      MessageRepository messageRepository) {
    instance.messageRepository = messageRepository;
  }

  @InjectedFieldSignature("com.pribelia.full.firebase.FirebaseService.groupRepository")
  public static void injectGroupRepository(FirebaseService instance,
      GroupRepository groupRepository) {
    instance.groupRepository = groupRepository;
  }

  @InjectedFieldSignature("com.pribelia.full.firebase.FirebaseService.dbManager")
  public static void injectDbManager(FirebaseService instance, DbManager dbManager) {
    instance.dbManager = dbManager;
  }

  @InjectedFieldSignature("com.pribelia.full.firebase.FirebaseService.socket")
  public static void injectSocket(FirebaseService instance, IOSocket socket) {
    instance.socket = socket;
  }

  // Last field written by injectMembers, so it is set only if every earlier provider call
  // succeeded.
  @InjectedFieldSignature("com.pribelia.full.firebase.FirebaseService.event")
  public static void injectEvent(FirebaseService instance, NetAloEvent event) {
    instance.event = event;
  }
}
