/*
 * Reacts to each socket connection state: the toolbar always shows it, and once the chat list
 * adapter exists a connect reloads the chat and retries failed messages, while a disconnect is
 * only logged.
 */
package com.pribelia.full.ui.main.chat

import androidx.core.view.isVisible
import com.pribelia.base.chat.logger.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class SyncConnectionCollector(private val fragment: BaseChatFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = with(fragment) {
        binding.toolbar.setCheckConnection(value)
        // While listChatAdapter is null, only the toolbar is updated.
        if (listChatAdapter != null) {
            if (value) {
                // A secret chat still showing the waiting-for-accept view is re-initialised
                // instead of having its message list reloaded.
                if (neGroup.isSecretChat && binding.viewSecretWaitingAccept.isVisible) {
                    initSecretChat()
                } else {
                    viewModel.getListMessage()
                }
                initStickerView()

                retryCurrentFailMessages()
                viewModel.clearUnreadMessageCount()
            } else {
                Logger.e("socket-disconnect")
            }
        }
    }
}
