/*
 * On each peer-connected event, moves the outgoing-call screen to its connected state: stops
 * vibration, syncs speaker and audio with the toolbar, starts the status and toggle countdowns,
 * and stamps the start time.
 */
package com.pribelia.full.ui.main.calling

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pribelia.full.extensions.fadeIn
import com.pribelia.full.extensions.fadeOut
import kotlinx.coroutines.flow.collect

internal suspend fun OutComeActivity.observePeerConnected() {
    (viewModel as CallingViewModel).peerConnected.events.collect {
        // Only video calls hide the video layout and fade in the camera switch and the small
        // renderer.
        if (isVideoEnable) {
            binding.layoutVideo.visibility = View.GONE
            binding.switchCamera.fadeIn()
            binding.pipRenderer.fadeIn()
            binding.layoutUser.fadeOut(true)
        }
        RingtonePlayer.stopVibrator()
        binding.callToolbar.showCamera(true, isVideoEnable)
        (viewModel as CallingViewModel).setEnableSpeaker(binding.callToolbar.isSpeakerOn())
        (viewModel as CallingViewModel).setEnableAudio(binding.callToolbar.isAudioOn())
        CallingUtils.startCountdownStatus(binding.txtStatus, lifecycleScope)
        CallingUtils.startCountDownForToggle(
            binding.layoutButton,
            binding.switchCamera,
        )
        CallingUtils.swipeCamera(binding.pipRenderer,
            binding.layoutCall.width,
            binding.layoutCall.height
            )
        // Set last, after the timers start, in wall-clock milliseconds.
        startCallTime = System.currentTimeMillis()
    }
}
