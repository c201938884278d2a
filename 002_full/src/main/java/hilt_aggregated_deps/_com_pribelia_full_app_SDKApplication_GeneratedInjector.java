package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * This class should only be referenced by generated code! This class aggregates information across multiple compilations.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.pribelia.full.app.SDKApplication_GeneratedInjector"
)
public class _com_pribelia_full_app_SDKApplication_GeneratedInjector {
}
