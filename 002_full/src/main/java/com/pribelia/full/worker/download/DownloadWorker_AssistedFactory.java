/*
 * Declares the Dagger assisted factory that creates DownloadWorker from a Context and
 * WorkerParameters.
 */
package com.pribelia.full.worker.download;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DownloadWorker_AssistedFactory extends WorkerAssistedFactory<DownloadWorker> {
}
