package com.pribelia.full.ui.sdk

import com.pribelia.full.databinding.ActivityNetaloBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector cho luồng StopGroupCall: ẩn màn hình cuộc gọi nhóm đến.
 */
internal class StopGroupCallCollector<T>(
    private val activity: NetAloActivity
) : FlowCollector<T> {

    /**
     * The stop payload is ignored; any stop event hides the incoming group call screen.
     */
    override suspend fun emit(value: T) {
        (activity.binding as ActivityNetaloBinding).setIsCallComing(false)
    }
}
