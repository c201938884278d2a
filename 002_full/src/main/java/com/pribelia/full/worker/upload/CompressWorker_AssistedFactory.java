/*
 * Assisted factory type that Hilt uses to build a CompressWorker from a Context and
 * WorkerParameters.
 */
package com.pribelia.full.worker.upload;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface CompressWorker_AssistedFactory extends WorkerAssistedFactory<CompressWorker> {

}
