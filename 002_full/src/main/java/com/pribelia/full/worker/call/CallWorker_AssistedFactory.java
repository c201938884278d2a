/*
 * Declares the factory that Dagger implements to build a CallWorker from a Context and
 * WorkerParameters.
 */
package com.pribelia.full.worker.call;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface CallWorker_AssistedFactory extends WorkerAssistedFactory<CallWorker> {
}
