/*
 * Its annotation installs NavigationModule into Hilt's ActivityRetainedComponent. The class has no
 * members.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.pribelia.full.hilt.NavigationModule"
)
public class _com_pribelia_full_hilt_NavigationModule {
}
