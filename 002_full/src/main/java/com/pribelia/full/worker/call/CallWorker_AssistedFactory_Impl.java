/*
 * Implements the CallWorker assisted factory by passing the context and parameters to
 * CallWorker_Factory, which adds the injected dependencies. The static create wraps one
 * implementation in a Provider that returns that same object every time.
 */
package com.pribelia.full.worker.call;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class CallWorker_AssistedFactory_Impl implements CallWorker_AssistedFactory {
  private final CallWorker_Factory delegateFactory;

  CallWorker_AssistedFactory_Impl(CallWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CallWorker create(Context context, WorkerParameters parameters) {
    // Each call builds a new CallWorker; the delegate fetches fresh dependencies from its
    // providers.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<CallWorker_AssistedFactory> create(CallWorker_Factory delegateFactory) {
    // InstanceFactory hands back this single wrapper on every get(), so all callers share one
    // assisted factory.
    return InstanceFactory.create(new CallWorker_AssistedFactory_Impl(delegateFactory));
  }
}
