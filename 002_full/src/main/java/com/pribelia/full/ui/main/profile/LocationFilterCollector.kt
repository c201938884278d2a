/*
 * Forwards only values that are Location instances. Null and values of any other type are dropped
 * silently.
 */
package com.pribelia.full.ui.main.profile

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector

class LocationFilterCollector(val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Location) {
            collector.emit(value)
        }
    }
}
