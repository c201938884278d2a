package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * This class should only be referenced by generated code! This class aggregates information across multiple compilations.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.pribelia.full.worker.download.DownloadWorker_HiltModule"
)
public class _com_pribelia_full_worker_download_DownloadWorker_HiltModule {
}
