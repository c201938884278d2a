/*
 * An empty marker registering LoginFragment_GeneratedInjector as an entry point of Hilt's
 * FragmentComponent.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.pribelia.full.ui.login.LoginFragment_GeneratedInjector"
)
public class _com_pribelia_full_ui_login_LoginFragment_GeneratedInjector {
}
