package com.pribelia.full.ui.main.chat

import com.pribelia.full.basechat.BaseSDKViewModelUpdateGroupMessage
import com.pribelia.lite.entity.database.attachment.NeAttachments
import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.util.CallbackResult

/**
 * Sends the group-update notice (type 6) that tells the members a message was pinned or, with
 * [isPinMessage] false, unpinned. [attachmentPinMessage] carries the text and type of that message.
 */
internal suspend fun ChatViewModel.createPinMessageUpdateGroupBody(
    neGroup: NeGroup,
    attachmentPinMessage: Message,
    isPinMessage: Boolean,
    callbackResult: CallbackResult<Message>
) {
    val pinned = NeMessage().apply {
        content = attachmentPinMessage.message
        type = attachmentPinMessage.type
    }
    val updatedGroup = NeMessage().apply {
        type = 6
        attachment = NeAttachments().apply {
            messageType = "group_update"
            isGroupPinnedMessagesUpdated = true
            if (isPinMessage) pin_message = pinned else unpin_message = pinned
        }
    }
    BaseSDKViewModelUpdateGroupMessage(
        updatedGroup, this, neGroup, callbackResult, groupRepository, socketRepository
    ).run()
}
