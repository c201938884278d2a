/*
 * Marks a Dagger assisted factory that builds DownloadMergeWorker instances from a Context and
 * WorkerParameters supplied at run time.
 */
package com.pribelia.full.worker.download;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DownloadMergeWorker_AssistedFactory extends WorkerAssistedFactory<DownloadMergeWorker> {
}
