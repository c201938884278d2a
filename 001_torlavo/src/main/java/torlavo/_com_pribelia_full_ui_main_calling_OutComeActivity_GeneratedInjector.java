/*
 * Its annotation registers OutComeActivity_GeneratedInjector as an entry point of Hilt's
 * ActivityComponent. It has no members.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.pribelia.full.ui.main.calling.OutComeActivity_GeneratedInjector"
)
public class _com_pribelia_full_ui_main_calling_OutComeActivity_GeneratedInjector {
}
