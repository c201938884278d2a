/*
 * Implements the CompressWorker assisted factory by passing each create call to a
 * CompressWorker_Factory, which supplies the JsonSerializer alongside the Context and params.
 */
package com.pribelia.full.worker.upload;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class CompressWorker_AssistedFactory_Impl implements CompressWorker_AssistedFactory {
  private final CompressWorker_Factory delegateFactory;

  CompressWorker_AssistedFactory_Impl(CompressWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CompressWorker create(Context context, WorkerParameters params) {
    // Each call yields a new CompressWorker built by the delegate.
    return delegateFactory.get(context, params);
  }

  public static Provider<CompressWorker_AssistedFactory> create(
      CompressWorker_Factory delegateFactory) {
    // The returned provider gives back this single wrapper instance on every get.
    return InstanceFactory.create(new CompressWorker_AssistedFactory_Impl(delegateFactory));
  }
}
