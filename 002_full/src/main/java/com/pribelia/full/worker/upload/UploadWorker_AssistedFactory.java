/*
 * Assisted factory type for building an UploadWorker from a Context and WorkerParameters.
 */
package com.pribelia.full.worker.upload;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface UploadWorker_AssistedFactory extends WorkerAssistedFactory<UploadWorker> {

}
