/*
 * An empty class that installs ChatViewModel_HiltModules.BindsModule into Hilt's
 * ViewModelComponent through its annotation.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.pribelia.full.ui.main.chat.ChatViewModel_HiltModules.BindsModule"
)
public class _com_pribelia_full_ui_main_chat_ChatViewModel_HiltModules_BindsModule {
}
