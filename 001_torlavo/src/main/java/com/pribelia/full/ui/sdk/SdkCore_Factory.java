/*
 * Supplies SdkCore objects for dependency injection. The factory holds one provider for each
 * SdkCore constructor parameter, and each get() call asks all six providers for a value and passes
 * them to newInstance, which calls the constructor. create() wraps a set of providers in a
 * factory, while newInstance() builds SdkCore from values the caller already has.
 */
package com.pribelia.full.ui.sdk;

import androidx.hilt.work.HiltWorkerFactory;

import com.pribelia.base.chat.coroutine.NetAloEvent;
import com.pribelia.full.ui.main.theme.ThemeHelperImpl;
import com.pribelia.lite.repository.GroupRepository;
import com.pribelia.lite.repository.MessageRepository;
import com.pribelia.lite.repository.SocketRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SdkCore_Factory implements Factory<SdkCore> {
  /**
   * Each provider is stored once by the constructor and is only read in get(), so no dependency is
   * resolved until an SdkCore is requested.
   */
  private final Provider<SocketRepository> socketRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<ThemeHelperImpl> themeHelperImplProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<NetAloEvent> eventProvider;

  public SdkCore_Factory(Provider<SocketRepository> socketRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<ThemeHelperImpl> themeHelperImplProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider, Provider<NetAloEvent> eventProvider) {
    this.socketRepositoryProvider = socketRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.themeHelperImplProvider = themeHelperImplProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.eventProvider = eventProvider;
  }

  @Override
  public SdkCore get() {
    // Every call reads all six providers again, in the constructor's parameter order. Whether the
    // dependencies are shared or new depends only on what each provider returns.
    return newInstance(socketRepositoryProvider.get(), messageRepositoryProvider.get(), groupRepositoryProvider.get(), themeHelperImplProvider.get(), workerFactoryProvider.get(), eventProvider.get());
  }

  public static SdkCore_Factory create(Provider<SocketRepository> socketRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<ThemeHelperImpl> themeHelperImplProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider, Provider<NetAloEvent> eventProvider) {
    // Static entry point that does the same as the constructor and adds no checks or caching.
    return new SdkCore_Factory(socketRepositoryProvider, messageRepositoryProvider, groupRepositoryProvider, themeHelperImplProvider, workerFactoryProvider, eventProvider);
  }

  public static SdkCore newInstance(SocketRepository socketRepository,
      MessageRepository messageRepository, GroupRepository groupRepository,
      ThemeHelperImpl themeHelperImpl, HiltWorkerFactory workerFactory, NetAloEvent event) {
    // Skips the providers entirely, so callers that hold their dependencies can build an SdkCore
    // directly.
    return new SdkCore(socketRepository, messageRepository, groupRepository, themeHelperImpl, workerFactory, event);
  }
}
