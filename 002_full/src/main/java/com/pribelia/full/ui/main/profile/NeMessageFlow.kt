/*
 * Exposes a nullable-message flow as a non-null message flow by wrapping each downstream collector
 * in NeMessageCollector.
 */
package com.pribelia.full.ui.main.profile

import com.pribelia.lite.entity.ui.message.NeMessage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NeMessageFlow(private val upstream: Flow<@JvmSuppressWildcards NeMessage?>): Flow<NeMessage> {
    override suspend fun collect(collector: FlowCollector<NeMessage>) {
        upstream.collect(NeMessageCollector(collector))
    }
}
