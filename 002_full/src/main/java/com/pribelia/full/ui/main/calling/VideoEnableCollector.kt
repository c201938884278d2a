/*
 * Applies each remote camera state from the flow. It tells OutcomeService to enable or disable
 * remote video and switches the screen between the status view and the inactive-camera layout.
 */
package com.pribelia.full.ui.main.calling

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.pribelia.full.extensions.fadeIn
import com.pribelia.full.extensions.fadeOut
import com.pribelia.lite.webRTC.service.outcome.OutcomeService
import kotlinx.coroutines.flow.FlowCollector
import com.pribelia.full.R

class VideoEnableCollector(
    private val activity: OutComeActivity,
) : FlowCollector<Boolean> {

    /**
     * True hides layoutVideo and shows txtStatus with the plain name. False reverses both and puts
     * remoteUsername into the inform_inactive_camera string.
     */
    override suspend fun emit(it: Boolean) {
        activity.binding.apply {
            if (it) {
                OutcomeService.getInstance().enableVideoRemote(true)
                layoutVideo.isGone = true
                txtStatus.isVisible = true
                txtUserName.text = remoteUsername
                layoutUser.fadeOut(true)
            } else {
                OutcomeService.getInstance().enableVideoRemote(false)
                layoutVideo.isVisible = true
                txtStatus.isGone = true
                txtUserName.text =
                    activity.resources.getString(R.string.inform_inactive_camera, remoteUsername)
                layoutUser.fadeIn()
            }
        }
    }

}
