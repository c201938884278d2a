/*
 * Plays the camera-toggle animations on the incoming-call screen, then passes the new state to the
 * view model. Each 500 ms delay holds the second animation back while the first runs, so run must
 * be called from a coroutine.
 */
package com.pribelia.full.ui.main.calling

import android.view.View
import com.pribelia.full.extensions.fadeIn
import com.pribelia.full.extensions.fadeOut
import kotlinx.coroutines.delay

class ToggleCameraHandler(
    private val activity: InComeActivity,
    private val isChecked: Boolean
) {
    suspend fun run() {
        if (!activity.isVideoEnable)
            activity.isVideoEnable = true

        if (isChecked) {
            activity.binding.apply {
                layoutUser.fadeOut(true)
                delay(500)
                switchCamera.fadeIn()
                pipRenderer.fadeIn()
                activity.viewModel.setEnableVideo(isChecked)
            }
        } else {
            activity.binding.apply {
                pipRenderer.fadeOut(true)
                // If layoutVideo is hidden, the user layout is not faded back in.
                if (layoutVideo.visibility != View.VISIBLE)
                    activity.viewModel.setEnableVideo(isChecked)
                else {
                    delay(500)
                    layoutUser.fadeIn()
                    activity.viewModel.setEnableVideo(isChecked)
                }
            }
        }
    }
}
