/*
 * Builds UpdateLocationWorker instances by pairing the Context and WorkerParameters known only at
 * run time with four dependencies drawn from injected providers. The factory stores the providers
 * themselves, so each get call pulls values anew, and whether workers share those objects follows
 * the providers' scopes. newInstance is the single place where the constructor is called, and both
 * get and outside callers go through it.
 */
package com.pribelia.full.worker.location;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.pribelia.base.chat.coroutine.NetAloEvent;
import com.pribelia.full.ui.main.theme.ThemeHelperImpl;
import com.pribelia.lite.local.prefs.PreferencesHelperImpl;
import com.pribelia.lite.repository.SocketRepository;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class UpdateLocationWorker_Factory {
  private final Provider<ThemeHelperImpl> themeHelperImplProvider;

  private final Provider<SocketRepository> socketRepositoryProvider;

  private final Provider<PreferencesHelperImpl> preferencesHelperImplProvider;

  private final Provider<NetAloEvent> netAloEventProvider;

  /**
   * Provider order here starts with the theme helper, unlike the ForegroundOnlyLocationService
   * member injector, which starts with the socket repository, so callers must follow this
   * signature.
   */
  public UpdateLocationWorker_Factory(Provider<ThemeHelperImpl> themeHelperImplProvider,
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<NetAloEvent> netAloEventProvider) {
    this.themeHelperImplProvider = themeHelperImplProvider;
    this.socketRepositoryProvider = socketRepositoryProvider;
    this.preferencesHelperImplProvider = preferencesHelperImplProvider;
    this.netAloEventProvider = netAloEventProvider;
  }

  public UpdateLocationWorker get(Context context, WorkerParameters params) {
    // Each of the four providers is queried once per worker, left to right, and the results are
    // passed in the constructor's parameter order.
    return newInstance(context, params, themeHelperImplProvider.get(), socketRepositoryProvider.get(), preferencesHelperImplProvider.get(), netAloEventProvider.get());
  }

  public static UpdateLocationWorker_Factory create(
      Provider<ThemeHelperImpl> themeHelperImplProvider,
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<PreferencesHelperImpl> preferencesHelperImplProvider,
      Provider<NetAloEvent> netAloEventProvider) {
    return new UpdateLocationWorker_Factory(themeHelperImplProvider, socketRepositoryProvider, preferencesHelperImplProvider, netAloEventProvider);
  }

  /**
   * Static path that bypasses the providers, for callers that already hold every dependency;
   * arguments follow the same order as the constructor.
   */
  public static UpdateLocationWorker newInstance(Context context, WorkerParameters params,
      ThemeHelperImpl themeHelperImpl, SocketRepository socketRepository,
      PreferencesHelperImpl preferencesHelperImpl, NetAloEvent netAloEvent) {
    return new UpdateLocationWorker(context, params, themeHelperImpl, socketRepository, preferencesHelperImpl, netAloEvent);
  }
}
