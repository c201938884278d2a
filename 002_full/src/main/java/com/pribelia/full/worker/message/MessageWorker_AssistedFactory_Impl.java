/*
 * Implements the MessageWorker assisted factory by passing each create call to a
 * MessageWorker_Factory, which adds the injected dependencies to the Context and params it is
 * given.
 */
package com.pribelia.full.worker.message;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class MessageWorker_AssistedFactory_Impl implements MessageWorker_AssistedFactory {
  private final MessageWorker_Factory delegateFactory;

  MessageWorker_AssistedFactory_Impl(MessageWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MessageWorker create(Context context, WorkerParameters params) {
    // The delegate builds a new worker on every call.
    return delegateFactory.get(context, params);
  }

  public static Provider<MessageWorker_AssistedFactory> create(
      MessageWorker_Factory delegateFactory) {
    // The returned provider hands out this single wrapper instance on every get.
    return InstanceFactory.create(new MessageWorker_AssistedFactory_Impl(delegateFactory));
  }
}
