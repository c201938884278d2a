/*
 * Builds CallWorker objects from two values known only when the work runs, the Context and
 * WorkerParameters, plus five dependencies taken from stored providers. get() resolves each
 * provider at call time and passes all seven values to newInstance, which calls the constructor
 * directly. The factory itself keeps only the providers and has no other state.
 */
package com.pribelia.full.worker.call;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.pribelia.base.chat.json.JsonSerializer;
import com.pribelia.full.ui.main.theme.ThemeHelperImpl;
import com.pribelia.lite.local.prefs.PreferencesHelperImpl;
import com.pribelia.lite.repository.GroupRepository;
import com.pribelia.lite.repository.SocketRepository;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class CallWorker_Factory {
  private final Provider<SocketRepository> socketRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<JsonSerializer> jsonSerializerProvider;

  private final Provider<PreferencesHelperImpl> preferencesHelperImplProvider;

  private final Provider<ThemeHelperImpl> themeHelperImplProvider;

  /**
   * Only the providers are stored, so building this factory creates no repository, serializer or
   * helper.
   */
  public CallWorker_Factory(Provider<SocketRepository> socketRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<JsonSerializer> jsonSerializerProvider,
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<ThemeHelperImpl> themeHelperImplProvider) {
    this.socketRepositoryProvider = socketRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.jsonSerializerProvider = jsonSerializerProvider;
    this.preferencesHelperImplProvider = preferencesHelperImplProvider;
    this.themeHelperImplProvider = themeHelperImplProvider;
  }

  public CallWorker get(Context context, WorkerParameters workerParameters) {
    // Every call fetches each of the five providers again. Two workers therefore get separate
    // instances unless a provider is scoped, and an exception from any provider stops the worker
    // from being built. The values follow the constructor's parameter order, so a change to that
    // constructor must be matched here and in newInstance.
    return newInstance(context, workerParameters, socketRepositoryProvider.get(), groupRepositoryProvider.get(), jsonSerializerProvider.get(), preferencesHelperImplProvider.get(), themeHelperImplProvider.get());
  }

  /**
   * Does the same as the constructor; the static form lets wiring code build the factory without
   * naming the constructor.
   */
  public static CallWorker_Factory create(Provider<SocketRepository> socketRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<JsonSerializer> jsonSerializerProvider,
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<ThemeHelperImpl> themeHelperImplProvider) {
    return new CallWorker_Factory(socketRepositoryProvider, groupRepositoryProvider, jsonSerializerProvider, preferencesHelperImplProvider, themeHelperImplProvider);
  }

  /**
   * Static, so code that already holds all seven values can build a CallWorker without any
   * providers.
   */
  public static CallWorker newInstance(Context context, WorkerParameters workerParameters,
      SocketRepository socketRepository, GroupRepository groupRepository,
      JsonSerializer jsonSerializer, PreferencesHelperImpl preferencesHelperImpl,
      ThemeHelperImpl themeHelperImpl) {
    return new CallWorker(context, workerParameters, socketRepository, groupRepository, jsonSerializer, preferencesHelperImpl, themeHelperImpl);
  }
}
