/*
 * Collects peer-connected events from the CallingViewModel and, on each one, stops the ringing
 * state and switches the screen to the in-call layout. The isVideoEnable flag decides whether the
 * video views are revealed and which second flag goes to the camera and speaker buttons. After
 * that it syncs the toggles, starts the countdowns and records the call start time.
 */
package com.pribelia.full.ui.main.calling

import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import com.pribelia.full.extensions.fadeIn
import com.pribelia.full.extensions.fadeOut
import kotlinx.coroutines.flow.collect

// Switches the screen to the in-call state once the peer is connected.
internal suspend fun InComeActivity.observePeerConnected() {
    (viewModel as CallingViewModel).peerConnected.events.collect {
        RingtonePlayer.stopCallIncome()
        RingtonePlayer.stopVibrator()
        if (isVideoEnable) {
            binding.layoutVideo.isGone = true
            binding.switchCamera.fadeIn()
            binding.pipRenderer.fadeIn()
            binding.layoutUser.fadeOut(true)
            binding.callToolbar.showCamera(true, true)
            binding.callToolbar.showSpeaker(true, true)
        } else {
            binding.callToolbar.showCamera(true, false)
            binding.callToolbar.showSpeaker(true, false)
        }
        binding.callToolbar.showEndCall(true)
        binding.callToolbar.showAcceptCancel(false)
        binding.callToolbar.showMic(true, true)
        // Runs after the toolbar buttons are shown, copying their current speaker and audio states
        // into the view model.
        viewModel.setEnableSpeaker(binding.callToolbar.isSpeakerOn())
        viewModel.setEnableAudio(binding.callToolbar.isAudioOn())

        CallingUtils.startCountdownStatus(binding.txtStatus, lifecycleScope)
        CallingUtils.startCountDownForToggle(binding.layoutButton, binding.switchCamera)
        startCallTime = System.currentTimeMillis()
        CallingUtils.swipeCamera(binding.pipRenderer, binding.layoutCall.width, binding.layoutCall.height)
    }
}
