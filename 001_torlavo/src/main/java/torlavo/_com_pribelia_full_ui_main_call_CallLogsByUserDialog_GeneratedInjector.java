/*
 * Its annotation registers CallLogsByUserDialog_GeneratedInjector as an entry point of Hilt's
 * FragmentComponent. The body is empty.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.pribelia.full.ui.main.call.CallLogsByUserDialog_GeneratedInjector"
)
public class _com_pribelia_full_ui_main_call_CallLogsByUserDialog_GeneratedInjector {
}
