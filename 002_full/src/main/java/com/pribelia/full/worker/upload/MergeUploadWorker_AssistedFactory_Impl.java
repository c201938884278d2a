/*
 * Implements the MergeUploadWorker assisted factory by passing each create call to a
 * MergeUploadWorker_Factory, which needs nothing beyond the Context and params.
 */
package com.pribelia.full.worker.upload;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class MergeUploadWorker_AssistedFactory_Impl implements MergeUploadWorker_AssistedFactory {
  private final MergeUploadWorker_Factory delegateFactory;

  MergeUploadWorker_AssistedFactory_Impl(MergeUploadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MergeUploadWorker create(Context context, WorkerParameters params) {
    // Each call yields a new MergeUploadWorker built by the delegate.
    return delegateFactory.get(context, params);
  }

  public static Provider<MergeUploadWorker_AssistedFactory> create(
      MergeUploadWorker_Factory delegateFactory) {
    // The returned provider gives back this single wrapper instance on every get.
    return InstanceFactory.create(new MergeUploadWorker_AssistedFactory_Impl(delegateFactory));
  }
}
