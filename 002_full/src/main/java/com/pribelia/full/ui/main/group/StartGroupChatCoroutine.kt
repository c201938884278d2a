/*
 * Creates a group chat, uploading the avatar first when a path is given and passing the returned
 * uid to startCreateGroup. Both upload callbacks launch on the IO dispatcher with handlerError, so
 * the group is still created after a failed upload, just with avatarUid unchanged.
 */
package com.pribelia.full.ui.main.group

import androidx.lifecycle.viewModelScope
import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.util.CallbackResult
import kotlinx.coroutines.launch

// Group type passed to startCreateGroup: 4 for a channel, 2 for a plain group.
suspend fun GroupViewModel.startGroupChatCoroutine(avatarPath: String, listIDs: List<Long>,
    groupName: String, isChannel: Boolean, callbackResult: CallbackResult<Boolean>) {
    // Replaced only when the upload yields ResultData.Success with non-null data.
    var avatarUid = ""
    if (avatarPath.isNotEmpty()) {
        this.uploadFile(avatarPath, {
            viewModelScope.launch(getPostExecutionThread.io + handlerError) {
                if (it is ResultData.Success) {
                    it.data?.let { avatarUid = it }
                }
                startCreateGroup(listIDs, groupName, avatarUid, if (isChannel) 4 else 2, callbackResult)
            }
        }, {
            viewModelScope.launch(getPostExecutionThread.io + handlerError) {
                startCreateGroup(listIDs, groupName, avatarUid, if (isChannel) 4 else 2, callbackResult)
            }
        })
    } else {
        startCreateGroup(listIDs, groupName, avatarUid, if (isChannel) 4 else 2, callbackResult)
    }
}
