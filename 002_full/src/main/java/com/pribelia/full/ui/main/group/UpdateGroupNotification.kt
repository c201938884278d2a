/*
 * Builds a group-update message with the new avatar, name and owner and sends it for the group
 * through the view model's createUpdateGroup. Either callback resumes the stored continuation, so
 * a suspended caller goes on whether the send works or fails. Only success also calls
 * callbackSuccess.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.database.attachment.NeAttachments
import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.util.CallbackResult

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UpdateGroupNotification(
    private val continuation: Continuation<Unit>,
    private val callbackSuccess: () -> Unit,
    private val avatar: String,
    private val name: String,
    private val owner: String,
    private val viewModel: GroupViewModel,
    private val neGroup: NeGroup
) {
    fun run(
    ) {
        val updateGroup = NeMessage().apply {
            // 6 is the group update message type
            type = 6
            // The update rides in the attachment: url holds the avatar, caption the name and
            // related the owner.
            attachment = NeAttachments(url = avatar, caption = name, file_name = "update_group", related = this@UpdateGroupNotification.owner)
        }

        viewModel.createUpdateGroup(
            neGroup,
            updateGroup,
            false,
            object : CallbackResult<Message> {
                override fun callBackSuccess(result: Message) {
                    // callbackSuccess runs before the resume, so it finishes before the waiting
                    // coroutine goes on.
                    callbackSuccess()
                    continuation.resume(Unit)
                }

                override fun callBackError(error: String?) {
                    continuation.resume(Unit)
                }
            })

    }
}
