/*
 * Filters a Flow<Any?> on each collect through SdkChatSendFilterCollector, keeping
 * SdkCustomChatSend values while the element type stays Any?.
 */
package com.pribelia.full.ui.main.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SdkChatSendFilterFlow(private val flow: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(SdkChatSendFilterCollector<Any?>(collector))
    }
}
