/*
 * An empty marker whose annotation installs CallingViewModel_HiltModules.KeyModule into Hilt's
 * ActivityRetainedComponent.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.pribelia.full.ui.main.calling.CallingViewModel_HiltModules.KeyModule"
)
public class _com_pribelia_full_ui_main_calling_CallingViewModel_HiltModules_KeyModule {
}
