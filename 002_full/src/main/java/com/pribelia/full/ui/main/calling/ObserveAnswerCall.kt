/*
 * Reacts to each answer-call event by showing a connecting status, initialising the call view with
 * both renderers, and stopping the outgoing ringtone.
 */
package com.pribelia.full.ui.main.calling

import com.pribelia.full.R
import kotlinx.coroutines.flow.collect

internal suspend fun OutComeActivity.observeAnswerCall() {
    (viewModel as CallingViewModel).eventAnswerCall.events.collect {
        binding.txtStatus.text = resources.getString(R.string.connecting)
        (viewModel as CallingViewModel).initView(
            binding.pipRenderer,
            binding.fullscreenRenderer,
            false,
            isVideoEnable,
        )
        RingtonePlayer.stopCallOutcome()
    }
}
