/*
 * Presents a Flow of Any? as a Flow of Location by wrapping the downstream collector in
 * LocationCastCollector, so each emission is cast when it arrives.
 */
package com.pribelia.full.ui.main.profile

import android.location.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocationCastFlow(val flow: Flow<Any?>) : Flow<Location> {
    override suspend fun collect(collector: FlowCollector<Location>) {
        flow.collect(LocationCastCollector(collector))
    }
}
