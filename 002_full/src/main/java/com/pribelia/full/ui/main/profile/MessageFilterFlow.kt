/*
 * Wraps a Flow of Any? so every collection goes through MessageFilterCollector and sees only
 * NeMessage values.
 */
package com.pribelia.full.ui.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageFilterFlow(val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(MessageFilterCollector(collector))
    }
}
