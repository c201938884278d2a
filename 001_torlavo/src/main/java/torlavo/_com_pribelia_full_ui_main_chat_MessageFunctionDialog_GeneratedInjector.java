/*
 * Its annotation registers MessageFunctionDialog_GeneratedInjector as an entry point of Hilt's
 * FragmentComponent. It has no members.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.pribelia.full.ui.main.chat.MessageFunctionDialog_GeneratedInjector"
)
public class _com_pribelia_full_ui_main_chat_MessageFunctionDialog_GeneratedInjector {
}
