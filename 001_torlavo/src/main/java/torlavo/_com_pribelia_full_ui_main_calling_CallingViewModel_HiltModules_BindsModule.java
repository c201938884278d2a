/*
 * An empty marker whose annotation installs CallingViewModel_HiltModules.BindsModule into Hilt's
 * ViewModelComponent.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.pribelia.full.ui.main.calling.CallingViewModel_HiltModules.BindsModule"
)
public class _com_pribelia_full_ui_main_calling_CallingViewModel_HiltModules_BindsModule {
}
