/*
 * Collects camera-request events from the CallingViewModel and, on each one, turns on remote video
 * and asks the user in a confirmation dialog whether to open the local camera. Only the confirm
 * callback turns on local video, swaps the user layout for the camera views and tells the view
 * model video is enabled; the cancel callback does nothing.
 */
package com.pribelia.full.ui.main.calling

import androidx.core.view.isVisible
import com.pribelia.full.R
import com.pribelia.full.extensions.fadeIn
import com.pribelia.full.extensions.fadeOut
import com.pribelia.full.utils.DialogUtil
import com.pribelia.lite.webRTC.service.income.IncomeService
import kotlinx.coroutines.flow.collect

// Asks the user to turn on the local camera when the peer requests video.
internal suspend fun InComeActivity.observeRequestCamera() {
    (viewModel as CallingViewModel).eventRequestCamera.events.collect {
        // Set before the dialog opens, so it stays true even if the user declines.
        isVideoEnable = true
        binding.pipRenderer.fadeOut(true)
        IncomeService.getInstance().enableVideoRemote(true)
        DialogUtil.showMessage(
            context =  this,
            message = R.string.request_open_camera,
            okLabel = R.string.popup_confirm_logout_ok,
            cancelLabel = R.string.popup_confirm_logout_no,
            okFunc = {
                binding.callToolbar.showCamera(true, true)
                IncomeService.getInstance().enableVideoLocal(true)
                binding.switchCamera.fadeIn()
                binding.pipRenderer.fadeIn()
                binding.layoutUser.fadeOut(true)
                binding.layoutVideo.isVisible = false
                viewModel.setEnableVideo(isEnable = true)
            },
            cancelFunc = {},
            cancelable = false
        )
    }
}
