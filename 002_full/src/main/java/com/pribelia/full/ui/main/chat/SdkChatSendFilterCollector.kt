/*
 * Passes on only values that are SdkCustomChatSend instances and drops everything else, null
 * included, without throwing.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.sdk.SdkCustomChatSend
import kotlinx.coroutines.flow.FlowCollector

internal class SdkChatSendFilterCollector<T>(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is SdkCustomChatSend) {
            collector.emit(value)
        }
    }
}
