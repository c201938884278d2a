/*
 * Collects call-status events; only join events start a group call for neGroup.
 */
package com.pribelia.full.ui.main.chat

import kotlinx.coroutines.flow.collect

internal suspend fun BaseChatFragment.observeGroupCallStatus() {
    (viewModel as ChatViewModel).groupCallStatus.events
        .collect { isJoinEvent ->
            if (isJoinEvent) {
                // A null id becomes "0", so the call is joined with id 0.
                val id = neGroup.id ?: "0"
                mainSdkViewModel.joinGroupCall(id.toLong(), groupCallMessageId)
            }
        }
}
