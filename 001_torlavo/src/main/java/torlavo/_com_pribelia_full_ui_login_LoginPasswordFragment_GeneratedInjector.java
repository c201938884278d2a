/*
 * Its annotation adds LoginPasswordFragment_GeneratedInjector as an entry point of Hilt's
 * FragmentComponent. There are no members.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.pribelia.full.ui.login.LoginPasswordFragment_GeneratedInjector"
)
public class _com_pribelia_full_ui_login_LoginPasswordFragment_GeneratedInjector {
}
