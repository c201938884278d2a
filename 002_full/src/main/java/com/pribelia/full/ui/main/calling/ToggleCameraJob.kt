/*
 * Cross-fades between layoutUser and the camera views when the local camera is toggled, then
 * passes the new state to CallingViewModel.setEnableVideo.
 */
package com.pribelia.full.ui.main.calling

import androidx.core.view.isVisible
import com.pribelia.full.extensions.fadeIn
import com.pribelia.full.extensions.fadeOut
import kotlinx.coroutines.delay

internal suspend fun toggleCameraJob(activity: OutComeActivity, enable: Boolean) {
    activity.binding.apply {
        // isVideoEnable ends up true in both branches, even when enable is false.
        if (!activity.isVideoEnable)
            activity.isVideoEnable = true
        if (enable) {
            layoutUser.fadeOut(true)
            // The fade-in waits 500 ms after layoutUser's fade-out begins.
            delay(500)
            switchCamera.fadeIn()
            pipRenderer.fadeIn()
            (activity.viewModel as CallingViewModel).setEnableVideo(enable)
        } else {
            pipRenderer.fadeOut(true)
            // setEnableVideo(false) runs either way. Only the delayed layoutUser fade-in depends
            // on layoutVideo being visible.
            if (layoutVideo.isVisible) {
                delay(500)
                layoutUser.fadeIn()
                (activity.viewModel as CallingViewModel).setEnableVideo(enable)
            } else {
                (activity.viewModel as CallingViewModel).setEnableVideo(enable)
            }

        }
    }
}
