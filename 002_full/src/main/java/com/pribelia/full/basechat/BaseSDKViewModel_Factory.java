/*
 * Builds BaseSDKViewModel instances from three dependencies: a socket repository, a group
 * repository and a navigation dispatcher. get reads each stored provider once and passes the
 * results, in that order, to newInstance, which calls the view model's constructor. newInstance
 * can also be called directly with ready objects, skipping the providers.
 */
package com.pribelia.full.basechat;

import androidx.navigation.NavController;

import com.pribelia.full.dispatchers.Dispatcher;
import com.pribelia.lite.repository.GroupRepository;
import com.pribelia.lite.repository.SocketRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BaseSDKViewModel_Factory implements Factory<BaseSDKViewModel> {
    private final Provider<SocketRepository> socketRepositoryProvider;

    private final Provider<GroupRepository> groupRepositoryProvider;

    // The dispatcher's item type is a function that takes a NavController and returns Unit,
    // matching the constructor's third parameter.
    private final Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider;

    public BaseSDKViewModel_Factory(Provider<SocketRepository> socketRepositoryProvider,
                                    Provider<GroupRepository> groupRepositoryProvider, Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
        this.socketRepositoryProvider = socketRepositoryProvider;
        this.groupRepositoryProvider = groupRepositoryProvider;
        this.navigationDispatcherProvider = navigationDispatcherProvider;
    }

    @Override
    public BaseSDKViewModel get() {
        // Each call builds a new view model. The three providers are asked in argument order, so
        // an exception from an earlier one stops the later ones from being queried.
        return newInstance(socketRepositoryProvider.get(), groupRepositoryProvider.get(), navigationDispatcherProvider.get());
    }

    public static BaseSDKViewModel_Factory create(
            Provider<SocketRepository> socketRepositoryProvider,
            Provider<GroupRepository> groupRepositoryProvider, Provider<Dispatcher<Function1<NavController, Unit>>> navigationDispatcherProvider) {
        // Unlike the key factory, this returns a new factory on each call, since it carries
        // per-call providers.
        return new BaseSDKViewModel_Factory(socketRepositoryProvider, groupRepositoryProvider, navigationDispatcherProvider);
    }

    public static BaseSDKViewModel newInstance(SocketRepository socketRepository,
                                               GroupRepository groupRepository, Dispatcher<Function1<NavController, Unit>> navigationDispatcher) {
        // This is the only place the constructor is called. Adding a constructor parameter means
        // changing this signature, get and create together.
        return new BaseSDKViewModel(socketRepository, groupRepository, navigationDispatcher);
    }
}
