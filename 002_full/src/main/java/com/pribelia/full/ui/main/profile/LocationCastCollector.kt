/*
 * Wraps a collector of Location so it can receive untyped values, casting each one; a value of
 * another type throws ClassCastException.
 */
package com.pribelia.full.ui.main.profile

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector

class LocationCastCollector(val collector: FlowCollector<Location>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value as Location)
    }
}
