/*
 * Implements the DownloadMergeWorker assisted factory. Each create call is forwarded to a
 * DownloadMergeWorker_Factory, and the static create wraps one implementation object in a
 * Provider.
 */
package com.pribelia.full.worker.download;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class DownloadMergeWorker_AssistedFactory_Impl implements DownloadMergeWorker_AssistedFactory {
  private final DownloadMergeWorker_Factory delegateFactory;

  DownloadMergeWorker_AssistedFactory_Impl(DownloadMergeWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DownloadMergeWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<DownloadMergeWorker_AssistedFactory> create(
      DownloadMergeWorker_Factory delegateFactory) {
    // InstanceFactory returns this same implementation object on every get, so all callers share
    // one delegate factory.
    return InstanceFactory.create(new DownloadMergeWorker_AssistedFactory_Impl(delegateFactory));
  }
}
