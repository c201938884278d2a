/*
 * Suspends while collecting member-update events; each shows the unavailable-group popup, and
 * closing it navigates back.
 */
package com.pribelia.full.ui.main.chat

import kotlinx.coroutines.flow.collect

internal suspend fun BaseChatFragment.observeUpdateMemberInGroup() {
    mainSdkViewModel.updateMemberInGroup.events
        .collect { group ->
            showNotAvailableGroupPopup { isClosePopupAction ->
                if (isClosePopupAction) {
                    // Other popup actions leave the chat open.
                    viewModel.onBack()
                }
            }
        }
}
