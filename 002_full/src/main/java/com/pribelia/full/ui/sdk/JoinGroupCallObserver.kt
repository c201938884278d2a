package com.pribelia.full.ui.sdk

import com.pribelia.lite.socket.response.JoinGroupCallResponse

/**
 * Observer phía SDK: lắng nghe phản hồi tham gia cuộc gọi nhóm.
 */
internal class JoinGroupCallObserver(
    private val activity: NetAloActivity
) {

    suspend operator fun invoke() {
        // Suspends while collecting, so it needs its own coroutine next to the other observers.
        activity.mainSdkViewModel.joinGroupResponse.events.collect(
            JoinGroupCallCollector<JoinGroupCallResponse?>(
                activity.mainSdkViewModel.joinGroupResponse
            )
        )
    }
}
