package com.pribelia.lite.entity.ui.message

import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.lite.R
import com.pribelia.lite.entity.database.attachment.NeAttachments
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.util.JsonParcelCreator
import com.pribelia.lite.util.JsonParcelable

/**
 * A chat message as the screens show it. [type] is the message kind ([Type]) and [status] its
 * delivery state ([State]); [createAt] is the creation time in seconds. [attachment] holds what
 * the message carries (images, file, call, group change…), [serverAttachments] the server's copy
 * of a message sent from this device. Passed as a navigation argument, so Parcelable.
 */
data class NeMessage(
    var id: String? = null,
    var groupId: String? = null,
    var type: Int? = null,
    var content: String? = null,
    var status: Long? = null,
    var owner: NeUser? = null,
    var senderName: String? = null,
    var senderAvatar: String? = null,
    var createAt: Long = 0L,
    var attachment: NeAttachments? = null,
    var serverAttachments: NeAttachments? = null,
    /** Text of a group event message (created, member added…), built when the message is mapped. */
    var message: String? = null,
    /** Names of the users a group change is about, built when the message is mapped. */
    var messageUpdate: String? = null,
    /** Place among the group's pinned messages. */
    var orderId: Long? = null,
    /** Day separator: set on the rows that show a date instead of a message. */
    var neTime: Long? = null,
    var isEncrypted: Boolean = false,
    /** Seconds after being read before a secret chat message is deleted. */
    var timeOut: Long? = null,
    var isMentionAll: Boolean = false,
    /** Local id of the pinned-message preview (media stored on the device). */
    var localId: String? = null,
    /** Kind of a pinned message preview (one of the `NE_SUB_TYPE_`/`NE_TYPE_` constants). */
    var subMessageType: Int? = null,
    /** Thumbnail of a pinned message preview. */
    var subMessage: String? = null,
    /** [NE_TYPE_INCOMING] or [NE_TYPE_OUTGOING]. */
    var incomingType: Int? = null
) : JsonParcelable {

    /** A message built on this device: [createdTime] in seconds, [userSend] the sender, [state] the status. */
    constructor(
        groupId: String?,
        type: Int,
        content: String?,
        createdTime: Long,
        userSend: NeUser? = null,
        state: Long,
        attachment: NeAttachments?
    ) : this(
        groupId = groupId,
        type = type,
        content = content,
        createAt = createdTime,
        owner = userSend,
        status = state,
        attachment = attachment
    )

    /** Same as [createAt]. */
    val createdAt: Long
        get() = createAt

    /** Name shown for the sender: the owner's display name, else the name sent with the message. */
    val getDisplayName: String?
        get() = owner?.getDisplayName ?: senderName

    /** True for the last message of a group call, which the conversation list shows without a sender. */
    val isGroupCallLastMessage: Boolean
        get() = type == Type.GROUP_CALL

    /** True when the message is encrypted (secret chat). */
    @JvmName("isEncryptedMessage")
    fun isEncrypted(): Boolean = isEncrypted

    /** One-line summary shown in the conversation list for this message. */
    val getDisplayContent: String?
        get() {
            if (status == State.UNSENT) return StringUtils.getString(R.string.message_unsent)
            val call = attachment?.call ?: attachment?.callGroup
            return when (type) {
                Type.TEXT, Type.REPLY -> content
                Type.CALL -> when {
                    call?.isMissCall() == true && call.mediaType == 2 ->
                        StringUtils.getString(R.string.message_cancel_video)
                    call?.isMissCall() == true -> StringUtils.getString(R.string.message_cancel_call)
                    call?.mediaType == 2 -> StringUtils.getString(R.string.text_message_video_call)
                    else -> StringUtils.getString(R.string.text_message_voice_call)
                }
                Type.GROUP_CALL -> if (call?.mediaType == 2) {
                    StringUtils.getString(R.string.text_message_group_video_call)
                } else {
                    StringUtils.getString(R.string.text_message_group_voice_call)
                }
                Type.IMAGE -> StringUtils.getString(R.string.title_image)
                Type.AUDIO -> StringUtils.getString(R.string.title_audio)
                Type.VIDEO -> StringUtils.getString(R.string.title_video)
                Type.FILE -> StringUtils.getString(R.string.title_file)
                Type.STICKER -> StringUtils.getString(R.string.str_sticker)
                Type.LOCATION -> StringUtils.getString(R.string.str_location)
                Type.LIVE_LOCATION -> StringUtils.getString(R.string.text_live_location)
                Type.FORWARD -> content?.takeIf { it.isNotBlank() }
                    ?: attachment?.forwardMessage?.getDisplayContent
                else -> message ?: content
            }
        }

    /** Message kinds carried by [type]. */
    object Type {
        const val TEXT = 0
        const val CALL = 1
        const val IMAGE = 2
        const val AUDIO = 3
        const val VIDEO = 4
        const val GROUP_CREATED = 5
        const val GROUP_UPDATE = 6
        const val LEAVE_GROUP = 7
        const val REPLY = 8
        const val FORWARD = 9
        const val STICKER = 10
        const val SOS = 11
        const val FILE = 12
        const val SECRET_CHAT = 13
        const val LOCATION = 14
        const val LIVE_LOCATION = 15
        const val GROUP_CALL = 16
    }

    /** Delivery states carried by [status]. */
    object State {
        const val FAILED = -1L
        const val SENDING = 0L
        const val SYNCED = 1L
        const val SEEN_ONE = 2L
        const val UNSENT = 3L
        const val RECEIVED = 4L
        const val SEEN = 5L
    }

    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(NeMessage::class.java)

        /** [incomingType] of a message received from someone else. */
        const val NE_TYPE_INCOMING = 1
        const val NE_TYPE_OUTGOING = 2

        /** Pinned message preview kinds ([subMessageType]). */
        const val NE_SUB_TYPE_IMAGE = 1
        const val NE_SUB_TYPE_FILE = 2
        const val NE_SUB_TYPE_VIDEO = 3
        const val NE_SUB_TYPE_AUDIO = 4
        const val NE_SUB_TYPE_STICKER = 5
        const val NE_SUB_TYPE_GIF = 6
        const val NE_SUB_TYPE_GROUP_CALL_VIDEO = 7
        const val NE_SUB_TYPE_GROUP_CALL_VOICE = 8
        const val NE_TYPE_GROUP_CREATED = 20
        const val NE_TYPE_GROUP_ADD_MEMBER = 21
        const val NE_TYPE_GROUP_REMOVE_MEMBER = 22
        const val NE_TYPE_GROUP_CHANGE_ADMIN = 23
        const val NE_TYPE_GROUP_CHANGE_THEME = 24
        const val NE_TYPE_GROUP_CHANGE_NICK_NAME = 25
    }
}
