package com.pribelia.lite.entity.ui.group

import com.pribelia.lite.entity.ui.media.NeMedia
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSosMessage
import com.pribelia.lite.entity.ui.secret.NePublicKey
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.socket.request.UpdateBackgroundRequest
import com.pribelia.lite.util.JsonParcelCreator
import com.pribelia.lite.util.JsonParcelable

/**
 * A conversation as the screens show it. [type]: 1 secret chat, 2 group, 3 one-to-one,
 * 4 channel, 5 official account. For one-to-one kinds (1, 3, 5) [name] and [avatar] are the
 * partner's when known. Passed as a navigation argument, so Parcelable.
 */
data class NeGroup(
    var id: String? = null,
    var type: Int? = null,
    var name: String? = null,
    var avatar: String? = null,
    var description: String? = null,
    var owner: NeUser? = null,
    var members: List<NeUser>? = null,
    var administrators: List<NeUser>? = null,
    /** Users blocked in this conversation (one-to-one: by either side). */
    var blockers: List<NeUser>? = null,
    /** Background chosen for everybody in the group. */
    var background: UpdateBackgroundRequest? = null,
    /** Background chosen on this device only; wins over [background]. */
    var localBackground: UpdateBackgroundRequest? = null,
    var lastMessage: NeMessage? = null,
    var lastSosMessages: List<NeSosMessage>? = null,
    var unReadCount: Int = 0,
    var isMute: Boolean = false,
    var isPin: Boolean = false,
    /** Whether the partner of a one-to-one chat is online. */
    var isOnline: Boolean = false,
    /** True when the chat was opened from a push notification. */
    var isFcm: Boolean = false,
    var pinListMessage: List<NeMessage>? = null,
    var pinMessages: MutableList<NeMessage>? = null,
    /** Key bundle of the partner of a secret chat, once the chat is accepted. */
    var partnerPublicKey: NePublicKey? = null,
    /** Seconds after being read before a secret chat message is deleted. */
    var timeOut: Long? = null,
    var galleries: List<NeMedia>? = null,
    var lastMessageContent: String? = null,
    /** Set when the partner of a one-to-one chat removed the user from their contacts. */
    var deletedContacts: Boolean = false,
    /** Whether a call started from this conversation is a video call. */
    var isCallVideo: Boolean = false,
    /** State of a secret chat ([com.pribelia.lite.entity.socket.SecretChatInfo]). */
    var status: Int? = null
) : JsonParcelable {

    /** True for a secret chat. */
    val isSecretChat: Boolean
        @JvmName("isSecretChatGroup") get() = type == TYPE_SECRET

    /** True for a secret chat. */
    fun isSecretChat(): Boolean = type == TYPE_SECRET

    /** True for groups and channels, false for one-to-one kinds. */
    val isGroup: Boolean
        get() = type == TYPE_GROUP || type == TYPE_CHANNEL

    val isDeletedContacts: Boolean
        get() = deletedContacts

    val ownerId: Long?
        get() = owner?.id

    val groupName: String?
        get() = name

    /** Ids of the administrators. */
    val listAdministratorId: List<Long>
        get() = administrators?.mapNotNull { it.id } ?: emptyList()

    /** Ids of the members. */
    val listUser: List<Long>?
        get() = members?.mapNotNull { it.id }

    /** Partner of a one-to-one conversation: the first member other than the owner. */
    private val partner: NeUser?
        get() = members?.firstOrNull { it.id != owner?.id } ?: members?.firstOrNull()

    /** Name shown for the conversation: its name, else for one-to-one kinds the partner's. */
    val getDisplayName: String?
        get() = name.takeUnless { it.isNullOrBlank() }
            ?: if (isGroup) name else partner?.getDisplayName

    /** Avatar shown for the conversation: its avatar, else for one-to-one kinds the partner's. */
    val getDisplayAvatar: String?
        get() = avatar.takeUnless { it.isNullOrBlank() }
            ?: if (isGroup) avatar else partner?.getDisplayAvatar

    companion object {
        const val TYPE_SECRET = 1
        const val TYPE_GROUP = 2
        const val TYPE_SINGLE = 3
        const val TYPE_CHANNEL = 4
        const val TYPE_OFFICIAL = 5

        @JvmField
        val CREATOR = JsonParcelCreator(NeGroup::class.java)
    }
}
