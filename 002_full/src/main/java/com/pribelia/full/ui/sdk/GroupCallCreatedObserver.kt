package com.pribelia.full.ui.sdk

import com.pribelia.lite.socket.response.CreateGroupCallResponse

/**
 * Observer phía SDK: lắng nghe sự kiện tạo cuộc gọi nhóm và hiển thị màn hình cuộc gọi nhóm đến.
 */
internal class GroupCallCreatedObserver(
    private val activity: NetAloActivity
) {

    suspend operator fun invoke() {
        // Suspends until the flow completes or the coroutine is cancelled, so launch it in its own
        // coroutine.
        activity.mainSdkViewModel.groupCallCreated.events.collect(
            CreateGroupCallCollector<CreateGroupCallResponse?>(
                activity.mainSdkViewModel.groupCallCreated,
                activity
            )
        )
    }
}
