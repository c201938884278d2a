/*
 * Passes on only NeMessage instances and drops null and every other value, so a later cast to
 * NeMessage cannot fail.
 */
package com.pribelia.full.ui.main.profile

import com.pribelia.lite.entity.ui.message.NeMessage
import kotlinx.coroutines.flow.FlowCollector

class MessageFilterCollector(val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is NeMessage) {
            collector.emit(value)
        }
    }
}
