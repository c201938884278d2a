/*
 * Reacts to each emitted value, true or false, by enabling remote video, then asking the user in a
 * non-cancelable dialog to open their own camera.
 */
package com.pribelia.full.ui.main.calling

import android.view.View

import com.pribelia.full.R
import com.pribelia.full.extensions.fadeIn
import com.pribelia.full.extensions.fadeOut
import com.pribelia.full.utils.DialogUtil
import com.pribelia.lite.webRTC.service.outcome.OutcomeService

import kotlinx.coroutines.flow.FlowCollector

class RequestCameraCollector(
    private val activity: OutComeActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.isVideoEnable = true
        // The picture-in-picture view stays hidden unless the user confirms.
        activity.binding.pipRenderer.fadeOut(true)
        OutcomeService.getInstance().enableVideoRemote(true)
        // Confirming enables local video, shows the switch-camera control, swaps the user layout
        // out and records the change in the view model; cancelling leaves the earlier steps as
        // they are.
        DialogUtil.showMessage(
            context = activity,
            message = R.string.request_open_camera,
            okLabel = R.string.popup_confirm_logout_ok,
            cancelLabel = R.string.popup_confirm_logout_no,
            okFunc = {
                activity.binding.callToolbar.showCamera(true, true)
                OutcomeService.getInstance().enableVideoLocal(true)
                activity.binding.switchCamera.fadeIn()
                activity.binding.pipRenderer.fadeIn()
                activity.binding.layoutUser.fadeOut(true)
                activity.binding.layoutVideo.visibility = View.GONE
                activity.viewModel.setEnableVideo(true)
            },
            cancelFunc = {
                // No implementation needed
            },
            cancelable = false
        )
    }
}
