package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * This class should only be referenced by generated code! This class aggregates information across multiple compilations.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.pribelia.full.ui.main.MainSdkViewModel_HiltModules.BindsModule"
)
public class _com_pribelia_full_ui_main_MainSdkViewModel_HiltModules_BindsModule {
}
