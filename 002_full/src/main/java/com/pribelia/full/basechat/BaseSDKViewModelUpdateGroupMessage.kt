/*
 * Sends the given NeMessage's attachments to neGroup as a socket message and hands the created
 * Message back through the callback. run converts the NeMessage to a socket Message and takes the
 * sender's name and avatar from the stored user profile. It then builds a CreateMessageRequest
 * with type 6, groupType 1 and no text. The repository's result picks the callback.
 */
package com.pribelia.full.basechat

import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.entity.socket.Message
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.repository.GroupRepository
import com.pribelia.lite.repository.SocketRepository
import com.pribelia.lite.socket.request.CreateMessageRequest
import com.pribelia.lite.util.CallbackResult
import com.pribelia.lite.util.TimerSupport

class BaseSDKViewModelUpdateGroupMessage(
    private val updatedGroup: NeMessage,
    private val model: BaseSDKViewModel,
    private val neGroup: NeGroup,
    private val callbackResult: CallbackResult<Message>,
    private val groupRepository: GroupRepository,
    private val socketRepository: SocketRepository
) {
    suspend fun run() {
        val messagePayload = groupRepository.convertNeMessageToMessage(updatedGroup)
        // Name and avatar stay null when no user is stored in preferences.
        val name = model.getPreferences.user?.getDisplayName
        val avatar = model.getPreferences.user?.getDisplayAvatar
        val createdAt = TimerSupport.nowNano()
        var id = createdAt
        // The request id is the current nano timestamp plus one, as a string: a reading of 1000
        // gives "1001".
        id = id.inc()
        val idFake = id.toString() + ""

        // Attachments pass through handleSpecialChar with true for every payload type except 2,
        // and messageType follows neGroup.isSecretChat().
        val request = CreateMessageRequest(
            groupId = "" + neGroup.id,
            type = 6,
            groupType = 1,
            id = idFake,
            owner = name,
            avatar = avatar,
            text = null,
            attachments = StringUtils.handleSpecialChar(
                messagePayload.attachments,
                messagePayload.type != 2
            ),
            messageType = neGroup.isSecretChat()
        ).apply {
            Logger.e("log attachment createUpdateGroup == $attachments")
        }
        // A success with data reaches callBackSuccess; a failed or thrown send reaches callBackError.
        when (val result = socketRepository.createMessage(request)) {
            is ResultData.Success -> {
                // A success with null data and a Loading result both reach neither callback.
                result.data?.run {
                    callbackResult.callBackSuccess(this)
                }
            }

            is ResultData.Failed, is ResultData.Exception -> callbackResult.callBackError(result.error)

            is ResultData.Loading -> {}
        }
    }
}
