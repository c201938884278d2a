/*
 * Finds the current user's SOS message among the group's last SOS messages and asks ChatViewModel
 * to stop its live location. It returns without doing anything when the group id, a matching
 * message or its message id is missing.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.util.CallbackResult

internal suspend fun BaseChatFragment.stopNoticeSosCoroutine() {
    Logger.e("showDialogStopNoticeSOS==" + neGroup)
    val groupId = neGroup.id ?: return
    Logger.e("showDialogStopNoticeSOS==" + neGroup.lastSosMessages?.map { it })
    val sosMsg = neGroup.lastSosMessages?.firstOrNull {
        // requestUin holds text, so the user id is converted to a string before comparing.
        it.requestUin == preferencesHelperImpl.getUserId.toString()
    } ?: return
    val mesId = sosMsg.messageId ?: return
    (viewModel as ChatViewModel).stopLiveLocation(groupId, mesId, false,
        StopLiveLocationCallback(this)
    )
}
