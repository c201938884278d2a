/*
 * Registers FirebaseService_GeneratedInjector as an entry point of Hilt's ServiceComponent through
 * its annotation alone.
 */
package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ServiceComponent",
    entryPoints = "com.pribelia.full.firebase.FirebaseService_GeneratedInjector"
)
public class _com_pribelia_full_firebase_FirebaseService_GeneratedInjector {
}
