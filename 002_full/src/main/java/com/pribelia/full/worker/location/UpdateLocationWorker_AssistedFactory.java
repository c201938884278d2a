/*
 * Declares the Dagger assisted factory that builds UpdateLocationWorker instances from a Context
 * and WorkerParameters.
 */
package com.pribelia.full.worker.location;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface UpdateLocationWorker_AssistedFactory extends WorkerAssistedFactory<UpdateLocationWorker> {
}
