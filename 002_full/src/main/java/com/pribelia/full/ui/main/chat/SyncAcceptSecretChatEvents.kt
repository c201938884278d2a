/*
 * Mirrors secret-chat acceptance into the chat screen, collecting events until the calling
 * coroutine is cancelled.
 */
package com.pribelia.full.ui.main.chat

import androidx.core.view.isGone
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.collect

@JvmSynthetic
internal suspend fun BaseChatFragment.syncAcceptSecretChatEvents() {
    mainSdkViewModel.acceptSecretChat.events.collect {
        if (it != null) {
            // The key is set before updateNeGroup, so the group passed on already holds it.
            neGroup.partnerPublicKey = it.partnerPublicKey
            (viewModel as ChatViewModel).updateNeGroup(neGroup)
            (viewModel as ChatViewModel).getListMessage()
            binding.viewSecretWaitingAccept.isGone = true
            binding.rcvChat.isVisible = true
        } else {
            binding.viewSecretWaitingAccept.isVisible = true
            binding.rcvChat.isGone = true
        }
    }
}
