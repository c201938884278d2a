/*
 * Presents a Flow<Any?> as a Flow<SdkCustomChatSend>. Each collect runs the source through
 * SdkChatSendCastCollector, which casts every value before forwarding it.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.sdk.SdkCustomChatSend
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SdkChatSendCastFlow(private val flow: Flow<Any?>) : Flow<SdkCustomChatSend> {

    override suspend fun collect(collector: FlowCollector<SdkCustomChatSend>) {
        flow.collect(SdkChatSendCastCollector<Any?>(collector))
    }
}
