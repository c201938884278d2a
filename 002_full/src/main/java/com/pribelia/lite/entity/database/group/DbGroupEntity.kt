package com.pribelia.lite.entity.database.group

import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.socket.request.UpdateBackgroundRequest

/**
 * A conversation as the local database stores it. [groupType]: 1 secret chat, 2 group,
 * 3 one-to-one, 4 channel, 5 official account. Members, admins and blocked users are kept as ids
 * ([groupMember], [groupAdministrators], [groupBlocks]); [users] holds the profiles last fetched
 * for them. For one-to-one chats the name and avatar are the partner's.
 */
data class DbGroupEntity(
    var id: Long? = null,
    var groupType: Int? = null,
    var groupName: String? = null,
    var groupAvatar: String? = null,
    var groupDescription: String? = null,
    var groupBackground: UpdateBackgroundRequest? = null,
    var groupLocalBackground: UpdateBackgroundRequest? = null,
    var groupOwnerId: Long? = null,
    var groupMember: MutableList<Long> = mutableListOf(),
    var groupAdministrators: MutableList<Long> = mutableListOf(),
    var groupBlocks: MutableList<Long> = mutableListOf(),
    var groupListPinMessageId: MutableList<String> = mutableListOf(),
    var users: MutableList<NeUser> = mutableListOf(),
    var lastMessage: DbMessageEntity? = null,
    var unreadMessageCount: Int = 0,
    var isMute: Boolean = false,
    var isPin: Boolean = false,
    /** Seconds after being read before a secret chat message is deleted. */
    var timeOut: Long? = null,
    var createdAt: Long? = null,
    var updatedAt: Long? = null
) {
    /** The group id as the UI and the database keys use it. */
    val groupId: String?
        get() = id?.toString()

    /** True for a secret chat. */
    val isSecretChat: Boolean
        get() = groupType == 1

    /** The members as users; setting it also rewrites [groupMember]. */
    var listMembers: MutableList<NeUser>?
        get() = users
        set(value) {
            users = value ?: mutableListOf()
            groupMember = users.mapNotNull { it.id }.toMutableList()
        }

    /** The owner among [users]; setting it moves [groupOwnerId]. */
    var owner: NeUser?
        get() = users.firstOrNull { it.id == groupOwnerId }
        set(value) {
            groupOwnerId = value?.id
        }

    /** Name shown for the conversation: the group's, else the first other member's. */
    val getDisplayName: String?
        get() = groupName.takeUnless { it.isNullOrBlank() }
            ?: users.firstOrNull { it.id != groupOwnerId }?.getDisplayName

    /** Avatar shown for the conversation: the group's, else the first other member's. */
    val getDisplayAvatar: String?
        get() = groupAvatar.takeUnless { it.isNullOrBlank() }
            ?: users.firstOrNull { it.id != groupOwnerId }?.getDisplayAvatar
}
