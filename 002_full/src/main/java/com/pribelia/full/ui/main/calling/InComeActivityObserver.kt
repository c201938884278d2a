/*
 * Reacts to three event streams from the incoming-call activity's view model. Each stream is
 * collected in its own coroutine launched into the caller's scope, so they run concurrently until
 * that scope is cancelled. Camera events switch remote video in the income service singleton and
 * swap the visible views. Data-stop and peer-disconnect events both end the call.
 */
package com.pribelia.full.ui.main.calling

import android.view.View
import com.pribelia.full.R
import com.pribelia.full.extensions.fadeIn
import com.pribelia.full.extensions.fadeOut
import com.pribelia.lite.webRTC.service.income.IncomeService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class InComeActivityObserver(private val activity: InComeActivity) {
    suspend fun CoroutineScope.observe() {
        launch {
            activity.viewModel.eventActiveCamera.events.collect {
                // True enables remote video, hides the video layout and shows the plain remote
                // name. False reverses each step and puts the name inside the inactive-camera
                // message.
                if (it) {
                    IncomeService.getInstance().enableVideoRemote(true)
                    activity.binding.layoutVideo.visibility = View.GONE
                    activity.binding.txtStatus.visibility = View.VISIBLE
                    activity.binding.txtUserName.text = activity.binding.remoteUsername
                    activity.binding.layoutUser.fadeOut(true)
                } else {
                    IncomeService.getInstance().enableVideoRemote(false)
                    activity.binding.layoutVideo.visibility = View.VISIBLE
                    activity.binding.txtStatus.visibility = View.GONE
                    activity.binding.txtUserName.text = activity.resources.getString(
                        R.string.inform_inactive_camera,
                        activity.binding.remoteUsername
                    )
                    activity.binding.layoutUser.fadeIn()
                }
            }
        }

        launch {
            activity.viewModel.dataReceiveStop.events.collect {
                activity.endCall()
            }
        }

        launch {
            activity.viewModel.peerDisconnected.events.collect {
                activity.endCall()
            }
        }
    }
}
