/*
 * Reloads sticker categories whenever the secret-chat timeout flow emits true; false does nothing.
 */
package com.pribelia.full.ui.main.chat

internal suspend fun BaseChatFragment.observeTimeOutSecretChat() = viewModel.timeOutSecretChat
    .collect { status ->
        if (status) {
            getStickerCategory()
        }
    }
