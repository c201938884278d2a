/*
 * Implements the UpdateLocationWorker assisted factory. Each create call is forwarded to an
 * UpdateLocationWorker_Factory, and the static create exposes one implementation object through a
 * Provider that returns it on every get.
 */
package com.pribelia.full.worker.location;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class UpdateLocationWorker_AssistedFactory_Impl implements UpdateLocationWorker_AssistedFactory {
  private final UpdateLocationWorker_Factory delegateFactory;

  UpdateLocationWorker_AssistedFactory_Impl(UpdateLocationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UpdateLocationWorker create(Context context, WorkerParameters parameters) {
    // All dependency lookup happens in the delegate; this method adds nothing beyond passing the
    // two run-time arguments along.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<UpdateLocationWorker_AssistedFactory> create(
      UpdateLocationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UpdateLocationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
