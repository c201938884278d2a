/*
 * An empty marker registering LoginActivity_GeneratedInjector as an entry point of Hilt's
 * ActivityComponent.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.pribelia.full.ui.login.LoginActivity_GeneratedInjector"
)
public class _com_pribelia_full_ui_login_LoginActivity_GeneratedInjector {
}
