/*
 * Builds NetAloSDK objects for Dagger. It holds one provider for each constructor argument, and on
 * every request it resolves them in the order socket repository, group repository, event bus, then
 * passes them to the constructor.
 */
package com.pribelia.full.ui.sdk;

import com.pribelia.base.chat.coroutine.NetAloEvent;
import com.pribelia.lite.repository.GroupRepository;
import com.pribelia.lite.repository.SocketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetAloSDK_Factory implements Factory<NetAloSDK> {
  private final Provider<SocketRepository> socketRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<NetAloEvent> netAloEventBusProvider;

  public NetAloSDK_Factory(Provider<SocketRepository> socketRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<NetAloEvent> netAloEventBusProvider) {
    this.socketRepositoryProvider = socketRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.netAloEventBusProvider = netAloEventBusProvider;
  }

  @Override
  public NetAloSDK get() {
    // Each call asks all three providers again and builds a new NetAloSDK. Whether the
    // dependencies are shared depends on each provider's own scoping.
    return newInstance(socketRepositoryProvider.get(), groupRepositoryProvider.get(), netAloEventBusProvider.get());
  }

  public static NetAloSDK_Factory create(Provider<SocketRepository> socketRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<NetAloEvent> netAloEventBusProvider) {
    return new NetAloSDK_Factory(socketRepositoryProvider, groupRepositoryProvider, netAloEventBusProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers can build an instance without going
   * through providers.
   */
  public static NetAloSDK newInstance(SocketRepository socketRepository,
      GroupRepository groupRepository, NetAloEvent netAloEventBus) {
    return new NetAloSDK(socketRepository, groupRepository, netAloEventBus);
  }
}
