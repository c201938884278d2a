/*
 * Builds StickersMarketViewModel instances for Dagger from five providers: the socket, download,
 * sticker and group repositories, plus a navigation dispatcher carrying NavController actions. The
 * constructor and create only store the providers. Each get call asks every provider for a value
 * and passes the results to newInstance, which calls the view model constructor. Whether the
 * dependencies are fresh or shared objects depends on each Provider's binding, not on this class.
 */
package com.pribelia.full.ui.main.stickers;

import androidx.navigation.NavController;

import com.pribelia.full.dispatchers.Dispatcher;
import com.pribelia.lite.repository.GroupRepository;
import com.pribelia.lite.repository.SocketRepository;
import com.pribelia.lite.repository.StickerRepository;
import com.pribelia.lite.repository.handlefile.DownloadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DaggerGenerated
public final class StickersMarketViewModel_Factory implements Factory<StickersMarketViewModel> {
  private final Provider<SocketRepository> socketRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<StickerRepository> stickerRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  /**
   * Supplies a dispatcher typed over functions that take a NavController and return Unit; the view
   * model receives it as its last constructor argument.
   */
  private final Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider;

  public StickersMarketViewModel_Factory(Provider<SocketRepository> socketRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<StickerRepository> stickerRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
    this.socketRepositoryProvider = socketRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.stickerRepositoryProvider = stickerRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.navigationDispatcherProvider = navigationDispatcherProvider;
  }

  @Override
  public StickersMarketViewModel get() {
    // The providers are called in constructor-parameter order on every call, and newInstance
    // always uses new, so two get calls yield two distinct view models.
    return newInstance(socketRepositoryProvider.get(), downloadRepositoryProvider.get(), stickerRepositoryProvider.get(), groupRepositoryProvider.get(), navigationDispatcherProvider.get());
  }

  public static StickersMarketViewModel_Factory create(
      Provider<SocketRepository> socketRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<StickerRepository> stickerRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
    return new StickersMarketViewModel_Factory(socketRepositoryProvider, downloadRepositoryProvider, stickerRepositoryProvider, groupRepositoryProvider, navigationDispatcherProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, with no providers
   * involved; the argument order must match the StickersMarketViewModel constructor.
   */
  public static StickersMarketViewModel newInstance(SocketRepository socketRepository,
      DownloadRepository downloadRepository, StickerRepository stickerRepository,
      GroupRepository groupRepository,
      Dispatcher<Function1<NavController, Unit>> navigationDispatcher) {
    return new StickersMarketViewModel(socketRepository, downloadRepository, stickerRepository, groupRepository, navigationDispatcher);
  }
}
