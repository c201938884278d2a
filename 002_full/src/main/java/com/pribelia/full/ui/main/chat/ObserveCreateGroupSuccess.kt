package com.pribelia.full.ui.main.chat

import kotlinx.coroutines.flow.collect

/**
 * Suspends while collecting; each created group replaces neGroup, latest wins, and is marked as the chat on screen.
 */
internal suspend fun BaseChatFragment.observeCreateGroupSuccess() {
    (viewModel as ChatViewModel).createGroupSuccess.events
        .collect { group ->
            neGroup = group
            markShownGroup()
        }
}
