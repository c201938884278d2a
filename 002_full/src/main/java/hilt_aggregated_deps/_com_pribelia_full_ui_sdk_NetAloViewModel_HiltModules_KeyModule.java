package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * This class should only be referenced by generated code! This class aggregates information across multiple compilations.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.pribelia.full.ui.sdk.NetAloViewModel_HiltModules.KeyModule"
)
public class _com_pribelia_full_ui_sdk_NetAloViewModel_HiltModules_KeyModule {
}
