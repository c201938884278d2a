/*
 * Assisted factory type that Hilt uses to build a MessageWorker from a Context and
 * WorkerParameters.
 */
package com.pribelia.full.worker.message;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface MessageWorker_AssistedFactory extends WorkerAssistedFactory<MessageWorker> {

}
