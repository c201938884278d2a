/*
 * Each emitted status list updates the toolbar's online state from the entry matching the chat
 * user's id, and no match leaves it unchanged.
 */
package com.pribelia.full.ui.main.chat

internal suspend fun BaseChatFragment.observeUserStatus() = mainSdkViewModel.userStatus.collect {
    val user = it.find { user -> user.id == neUser?.id }
    user?.let { binding.toolbar.updateStatus(it.isOnline) }
}
