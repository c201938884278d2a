/*
 * Fills the nested receiver's repository field with a SocketRepository taken from a provider,
 * either through injectMembers or the static helper.
 */
package com.pribelia.full.worker.call;

import com.pribelia.lite.repository.SocketRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CallWorker_IncomeCallBroadcastReceiver_MembersInjector implements MembersInjector<CallWorker.IncomeCallBroadcastReceiver> {
  /**
   * The provider is queried on every injectMembers call, so whether instances are shared depends
   * on the binding's scope.
   */
  private final Provider<SocketRepository> repositoryProvider;

  public CallWorker_IncomeCallBroadcastReceiver_MembersInjector(
      Provider<SocketRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CallWorker.IncomeCallBroadcastReceiver> create(
      Provider<SocketRepository> repositoryProvider) {
    return new CallWorker_IncomeCallBroadcastReceiver_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CallWorker.IncomeCallBroadcastReceiver instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * The annotation names the target field, and direct assignment requires that field to be
   * non-private and visible in this package.
   */
  @InjectedFieldSignature("com.pribelia.full.worker.call.CallWorker.IncomeCallBroadcastReceiver.repository")
  public static void injectRepository(CallWorker.IncomeCallBroadcastReceiver instance,
      SocketRepository repository) {
    // The value is assigned as given, with no null check.
    instance.repository = repository;
  }
}
