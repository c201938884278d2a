package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * This class should only be referenced by generated code! This class aggregates information across multiple compilations.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.pribelia.full.ui.main.group.FileActionDialog_GeneratedInjector"
)
public class _com_pribelia_full_ui_main_group_FileActionDialog_GeneratedInjector {
}
