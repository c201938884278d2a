/*
 * Passes each emitted value on to the downstream collector, dropping nulls so downstream never
 * receives one.
 */
package com.pribelia.full.ui.sdk

import kotlinx.coroutines.flow.FlowCollector

internal class NonNullEventCollector<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value != null) {
            downstream.emit(value)
        }
    }
}
