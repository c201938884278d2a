/*
 * Forwards every value to the wrapped collector after an unchecked cast to SdkCustomChatSend; a
 * value of any other type throws at the cast.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.sdk.SdkCustomChatSend
import kotlinx.coroutines.flow.FlowCollector

internal class SdkChatSendCastCollector<T>(
    private val collector: FlowCollector<SdkCustomChatSend>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        collector.emit(value as SdkCustomChatSend)
    }
}
