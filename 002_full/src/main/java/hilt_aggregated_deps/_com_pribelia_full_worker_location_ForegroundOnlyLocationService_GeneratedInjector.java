package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * This class should only be referenced by generated code! This class aggregates information across multiple compilations.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ServiceComponent",
    entryPoints = "com.pribelia.full.worker.location.ForegroundOnlyLocationService_GeneratedInjector"
)
public class _com_pribelia_full_worker_location_ForegroundOnlyLocationService_GeneratedInjector {
}
