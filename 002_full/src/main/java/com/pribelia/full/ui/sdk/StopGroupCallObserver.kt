package com.pribelia.full.ui.sdk

import com.pribelia.lite.entity.socket.StopGroupCall

/**
 * Observer phía SDK: khi cuộc gọi nhóm dừng thì ẩn màn hình cuộc gọi nhóm đến.
 */
internal class StopGroupCallObserver(
    private val activity: NetAloActivity
) {

    suspend operator fun invoke() {
        // Nothing is cached for stop events; each one only hides the incoming-call screen.
        activity.mainSdkViewModel.stopGroupCall.events.collect(
            StopGroupCallCollector<StopGroupCall>(activity)
        )
    }
}
