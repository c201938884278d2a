/*
 * Wraps a Flow of Any? so its collectors receive only Location values, so a LocationCastFlow over
 * it never fails its cast.
 */
package com.pribelia.full.ui.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocationFilterFlow(val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(LocationFilterCollector(collector))
    }
}
