/*
 * Applies a status update from the SDK stream to the open chat's adapter items and their database
 * rows. Each emitted Message is matched by id within the active group. If it carries seen uins,
 * that item and every other item not yet at status 5 are set to 5; otherwise received uins set it
 * to 4. In a secret chat, messages owned by the current user, except types 6 and 13, get a timeout
 * started through ChatViewModel. Rows are refreshed inside emit, while database work is launched
 * on the fragment's lifecycleScope with Dispatchers.IO.
 */
package com.pribelia.full.ui.main.chat

import androidx.lifecycle.lifecycleScope
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.entity.socket.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private fun onSecretTimeOutExpired(fragment: BaseChatFragment): (String) -> Unit = {
}

private fun onOtherSecretTimeOutExpired(fragment: BaseChatFragment): (String) -> Unit = {
}

class MessageUpdateCollector<T>(
    private val fragment: BaseChatFragment
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val updateMessage = value as Message?

        // listChatAdapter is lateinit; updates are skipped until it has been set
        val chatAdapter = try {
            fragment.listChatAdapter
        } catch (e: UninitializedPropertyAccessException) {
            return
        }
        val updatedMessage = updateMessage ?: return
        if (updatedMessage.groupId != NetAloSDK.activeGroup) return

        // Items already at status 5 never match, so a repeat update for a seen message returns
        // early and is never lowered to 4.
        val message = chatAdapter.getData.firstOrNull {
            it.neMessage?.id == updatedMessage.messageId &&
                it.neMessage?.status != 5L
        } ?: return

        // This may be null. Every database write below uses safe calls, so a missing row only
        // skips the database side.
        val dbMessageEntity: DbMessageEntity? =
            (fragment.viewModel as ChatViewModel).getMessageById(updatedMessage.messageId)

        // Seen takes precedence: when both seenUins and receivedUins are non-empty, only this
        // branch runs. A null list counts as size 0.
        if ((updatedMessage.seenUins?.size ?: 0) > 0) {

            // Update current message status
            message.neMessage?.status = 5L
            dbMessageEntity?.messageStatus = 5L

            if (fragment.neGroup.isSecretChat() &&
                message.neMessage?.owner?.id == (fragment.viewModel as ChatViewModel).getUserId &&
                message.neMessage?.type != 6 &&
                message.neMessage?.type != 13
            ) {
                (fragment.viewModel as ChatViewModel).setTimeOutForSecretMessage(
                    dbMessageEntity?.timeOut?.toInt(),
                    updatedMessage.groupId,
                    updatedMessage.messageId,
                    onSecretTimeOutExpired(fragment)
                )
            }

            // Update other messages status to SEEN
            val otherMessages = chatAdapter.getData.filter { msg ->
                msg.neMessage?.status != 5L
            }

            for (otherMessage in otherMessages) {
                otherMessage.neMessage?.status = 5L
                fragment.listChatAdapter.notifyItemChanged(chatAdapter.getData.indexOf(otherMessage))

                val dbOtherMessage = (fragment.viewModel as ChatViewModel).getMessageById(
                    otherMessage.neMessage?.id
                )
                dbOtherMessage?.messageStatus = 5L

                // One IO coroutine is launched per item. Each is cancelled together with the
                // fragment's lifecycle.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    updateOtherMessageStatus(dbOtherMessage, fragment)
                }

                if (fragment.neGroup.isSecretChat() &&
                    otherMessage.neMessage?.owner?.id == (fragment.viewModel as ChatViewModel).getUserId &&
                    otherMessage.neMessage?.type != 6 &&
                    otherMessage.neMessage?.type != 13
                ) {
                    (fragment.viewModel as ChatViewModel).setTimeOutForSecretMessage(
                        dbOtherMessage?.timeOut?.toInt(),
                        otherMessage.neMessage?.groupId,
                        otherMessage.neMessage?.id,
                        onOtherSecretTimeOutExpired(fragment)
                    )
                }
            }

        } else {
            // This is reached only when no seen uins are present. Without received uins, the
            // status stays unchanged but the row is still refreshed.
            if ((updatedMessage.receivedUins?.size ?: 0) > 0) {
                message.neMessage?.status = 4L
                dbMessageEntity?.messageStatus = 4L
            }
        }

        // Update adapter for current message
        fragment.listChatAdapter.notifyItemChanged(chatAdapter.getData.indexOf(message))

        // This is launched after the status is set in memory, so it receives the entity already
        // carrying the new value.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            syncMessageStatus(dbMessageEntity, fragment)
        }
    }

    private suspend fun updateOtherMessageStatus(
        dbMessageEntity: DbMessageEntity?,
        fragment: BaseChatFragment
    ) {
    }

    private suspend fun syncMessageStatus(dbMessageEntity: DbMessageEntity?, fragment: BaseChatFragment) {
    }
}
