/*
 * Builds MessageWorker instances by joining the two run-time values, a Context and
 * WorkerParameters, with seven dependencies taken from Dagger providers. The providers are
 * supplied once, either to the constructor or to the static create method, and are held in final
 * fields. Each get call asks every provider for a value and passes all nine arguments to
 * newInstance, which calls the MessageWorker constructor. The class shares no other state, so one
 * factory can serve any number of get calls.
 */
package com.pribelia.full.worker.message;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.pribelia.base.chat.json.JsonSerializer;
import com.pribelia.full.ui.main.theme.ThemeHelperImpl;
import com.pribelia.full.ui.sdk.NetAloSdkCore;
import com.pribelia.lite.local.prefs.PreferencesHelperImpl;
import com.pribelia.lite.mapper.Fcm_Local_Mapper;
import com.pribelia.lite.mapper.Group_DB_UI_Mapper;
import com.pribelia.lite.repository.GroupRepository;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class MessageWorker_Factory {
  /**
   * One provider per MessageWorker dependency. All seven are set once in the constructor and never
   * reassigned.
   */
  private final Provider<Group_DB_UI_Mapper> groupDbUiMapperProvider;

  private final Provider<JsonSerializer> jsonSerializerProvider;

  private final Provider<PreferencesHelperImpl> preferencesHelperImplProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<ThemeHelperImpl> themeHelperImplProvider;

  private final Provider<Fcm_Local_Mapper> fcmLocalMapperProvider;

  private final Provider<NetAloSdkCore> sdkCoreProvider;

  public MessageWorker_Factory(Provider<Group_DB_UI_Mapper> groupDbUiMapperProvider,
      Provider<JsonSerializer> jsonSerializerProvider,
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<ThemeHelperImpl> themeHelperImplProvider,
      Provider<Fcm_Local_Mapper> fcmLocalMapperProvider,
      Provider<NetAloSdkCore> sdkCoreProvider) {
    this.groupDbUiMapperProvider = groupDbUiMapperProvider;
    this.jsonSerializerProvider = jsonSerializerProvider;
    this.preferencesHelperImplProvider = preferencesHelperImplProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.themeHelperImplProvider = themeHelperImplProvider;
    this.fcmLocalMapperProvider = fcmLocalMapperProvider;
    this.sdkCoreProvider = sdkCoreProvider;
  }

  /**
   * Queries all seven providers again on each call, so whether two workers share a dependency
   * object depends on how that provider is bound, not on this class.
   */
  public MessageWorker get(Context context, WorkerParameters params) {
    // Arguments follow the MessageWorker constructor's order: context and params first, then the
    // seven dependencies in field order.
    return newInstance(context, params, groupDbUiMapperProvider.get(), jsonSerializerProvider.get(), preferencesHelperImplProvider.get(), groupRepositoryProvider.get(), themeHelperImplProvider.get(), fcmLocalMapperProvider.get(), sdkCoreProvider.get());
  }

  /**
   * Static equivalent of the constructor. It takes the same seven providers in the same order.
   */
  public static MessageWorker_Factory create(Provider<Group_DB_UI_Mapper> groupDbUiMapperProvider,
      Provider<JsonSerializer> jsonSerializerProvider,
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<ThemeHelperImpl> themeHelperImplProvider,
      Provider<Fcm_Local_Mapper> fcmLocalMapperProvider,
      Provider<NetAloSdkCore> sdkCoreProvider) {
    return new MessageWorker_Factory(groupDbUiMapperProvider, jsonSerializerProvider, preferencesHelperImplProvider, groupRepositoryProvider, themeHelperImplProvider, fcmLocalMapperProvider, sdkCoreProvider);
  }

  /**
   * Builds a worker from values already in hand, with no providers involved. Each call returns a
   * new MessageWorker.
   */
  public static MessageWorker newInstance(Context context, WorkerParameters params,
      Group_DB_UI_Mapper groupDbUiMapper, JsonSerializer jsonSerializer,
      PreferencesHelperImpl preferencesHelperImpl, GroupRepository groupRepository,
      ThemeHelperImpl themeHelperImpl, Fcm_Local_Mapper fcmLocalMapper, NetAloSdkCore sdkCore) {
    return new MessageWorker(context, params, groupDbUiMapper, jsonSerializer, preferencesHelperImpl, groupRepository, themeHelperImpl, fcmLocalMapper, sdkCore);
  }
}
