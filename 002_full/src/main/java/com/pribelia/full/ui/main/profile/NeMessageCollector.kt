package com.pribelia.full.ui.main.profile

import com.pribelia.lite.entity.ui.message.NeMessage
import kotlinx.coroutines.flow.FlowCollector

/** Passes the messages of a nullable stream on to [collector], dropping nulls. */
class NeMessageCollector(private val collector: FlowCollector<NeMessage>) : FlowCollector<NeMessage?> {
    override suspend fun emit(value: NeMessage?) {
        value?.let { collector.emit(it) }
    }
}
