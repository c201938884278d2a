/*
 * Casts each untyped value to NeMessage before passing it on, so a value of any other type throws
 * ClassCastException.
 */
package com.pribelia.full.ui.main.profile

import com.pribelia.lite.entity.ui.message.NeMessage
import kotlinx.coroutines.flow.FlowCollector

class MessageCastCollector(val collector: FlowCollector<NeMessage>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value as NeMessage)
    }
}
