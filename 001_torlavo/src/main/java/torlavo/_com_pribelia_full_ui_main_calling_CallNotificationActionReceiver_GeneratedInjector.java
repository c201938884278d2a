/*
 * Registers CallNotificationActionReceiver_GeneratedInjector as an entry point of Hilt's
 * SingletonComponent, not a narrower component. The class is empty.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.pribelia.full.ui.main.calling.CallNotificationActionReceiver_GeneratedInjector"
)
public class _com_pribelia_full_ui_main_calling_CallNotificationActionReceiver_GeneratedInjector {
}
