package com.pribelia.full.ui.sdk

import com.pribelia.base.chat.base.SingleLiveEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector cho luồng JoinGroupCallResponse: chỉ lưu giá trị vào cache của sự kiện.
 */
internal class JoinGroupCallCollector<T>(
    private val liveEvent: SingleLiveEvent<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Only caches the latest response; no UI reacts to it here.
        liveEvent.cachedData = value
    }
}
