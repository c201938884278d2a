/*
 * Starts a secret chat with another user by sending the local device's public keys over the
 * socket. Each key from ChatSecretUtils loses one trailing newline, and missing values go into the
 * request as empty strings. On success it stores a temporary last message and the group, syncs,
 * then opens the chat on the main dispatcher. A failed or errored result is reported through
 * callbackResult on the main dispatcher instead, and those are the only paths that use it.
 */
package com.pribelia.full.ui.main

import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.entity.socket.Group
import com.pribelia.lite.repository.secretChat.ChatSecretUtils
import com.pribelia.lite.socket.request.StartSecretMessageRequest
import com.pribelia.lite.util.CallbackResult
import kotlinx.coroutines.withContext

suspend fun MainSdkViewModel.runStartSecretChat(
    ownerUin: Long,
    receiverUin: Long,
    callbackResult: CallbackResult<String?>
) {
    val publicKey = ChatSecretUtils.getPublicKey()
    // Keys are sent without a trailing newline
    val pIdentityKey = publicKey.pIdentityKey?.let {
        // Example: "abc\n" becomes "abc", but "abc\n\n" only loses its last newline; a null key
        // stays null here and becomes empty in the request.
        if (it.endsWith("\n")) it.subSequence(0, it.length - 1).toString() else it
    }
    val pBaseKey = publicKey.pBaseKey?.let {
        if (it.endsWith("\n")) it.subSequence(0, it.length - 1).toString() else it
    }
    val pOneTimePreKey = publicKey.pOneTimePreKey?.let {
        if (it.endsWith("\n")) it.subSequence(0, it.length - 1).toString() else it
    }
    val startSecretMessageRequest =
        StartSecretMessageRequest(
            ownerUin, receiverUin,
            publicKey.pDeviceId.orEmpty(),
            pIdentityKey.orEmpty(), pBaseKey.orEmpty(), pOneTimePreKey.orEmpty()
        )
    Logger.e("startSecretMessageRequest=${startSecretMessageRequest}")
    when (val resultData: ResultData<Group?> =
        getIOSocket.startSecretChat(startSecretMessageRequest)) {
        is ResultData.Success -> {
            // A success that carries no group ends here without touching callbackResult.
            val group = resultData.data ?: return
            if (isShowLog) Logger.d("start secret chat success: $group")
            // The temporary message is synced first, and its id is then set on the group before
            // the group is saved.
            val lastMessage = groupRepository.createTempLastSecretMessage(group.groupId.toString())
            getDbManager.syncMessage(lastMessage)
            group.lastMessageId = lastMessage.messageId
            // Clears secrets on the group object before it is passed to saveGroupToDB.
            group.secrets = null

            // Syncing and opening the chat run only when saveGroupToDB returns non-null; openChat
            // still converts the local group, not the returned value.
            groupRepository.saveGroupToDB(group)?.apply {
                syncGroup()
                withContext(getPostExecutionThread.main) {
                    openChat(groupRepository.convertToNeGroup(group))
                }
            }

        }

        is ResultData.Failed -> {
            if (isShowLog) Logger.d("startSecretChat Failed!!!")
            withContext(getPostExecutionThread.main) {
                reportSecretChatFailed(resultData, callbackResult)
            }
        }

        else -> {
            if (isShowLog) Logger.d("startSecretChat Error!!!")
            withContext(getPostExecutionThread.main) {
                reportSecretChatError(callbackResult)
            }
        }
    }
}
