/*
 * When a secret-group deletion event matches the open group, shows the cannot-answer text on the
 * waiting view, hides call and video actions and closes the keyboard.
 */
package com.pribelia.full.ui.main.chat

import androidx.core.view.isVisible
import com.pribelia.base.chat.android_utils.KeyboardUtils
import com.pribelia.full.R
import kotlinx.coroutines.flow.collect

@JvmSynthetic
internal suspend fun BaseChatFragment.syncDeleteSecretGroupEvents() {
    mainSdkViewModel.deleteSecretGroup.events.collect {
        // Matching uses toString, so a null event is compared as the string "null".
        if (it.toString() == neGroup.id) {
            binding.tvSecretContent.text = resources.getString(R.string.secret_can_not_answer)
            binding.viewSecretWaitingAccept.isVisible = true
            binding.toolbar.hideCallAndVideo(true)
            KeyboardUtils.hideSoftInput(requireActivity())
        }
    }
}
