package com.pribelia.lite.mapper

import com.pribelia.lite.entity.database.group.DbGroupEntity
import com.pribelia.lite.entity.database.message.DbMessageEntity
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import javax.inject.Inject

/**
 * Maps conversations between their stored form ([DbGroupEntity]) and their UI form ([NeGroup]).
 * Members, admins, owner and blocked users are resolved from the profiles stored with the group;
 * an id without a stored profile becomes a user with only that id.
 */
class Group_DB_UI_Mapper @Inject constructor(
    private val attachmentMapper: Attachment_SK_DB_Mapper
) {

    /**
     * The UI form of [entity]. [userId] is the signed-in user; for one-to-one kinds it picks the
     * partner whose name and avatar the conversation shows. [message] finds a stored message by id:
     * the pinned messages are the stored ones of the group's pin ids, in their order.
     */
    fun mapFromEntity(entity: DbGroupEntity, userId: Long? = null, message: (String) -> DbMessageEntity? = { null }): NeGroup {
        val profiles = entity.users.associateBy { it.id }
        fun user(id: Long): NeUser = profiles[id] ?: NeUser(id = id)
        val members = entity.groupMember.distinct().mapIndexed { index, id ->
            user(id).copy(colorInGroup = MEMBER_COLORS[index % MEMBER_COLORS.size])
        }
        val isOneToOne = entity.groupType == 1 || entity.groupType == 3 || entity.groupType == 5
        val partner = if (isOneToOne) members.firstOrNull { it.id != userId } else null
        return NeGroup(
            id = entity.groupId,
            type = entity.groupType,
            name = entity.groupName.takeUnless { it.isNullOrBlank() } ?: partner?.getDisplayName,
            avatar = entity.groupAvatar.takeUnless { it.isNullOrBlank() } ?: partner?.getDisplayAvatar,
            description = entity.groupDescription,
            owner = entity.groupOwnerId?.let { user(it) },
            members = members,
            administrators = entity.groupAdministrators.map { user(it) },
            blockers = entity.groupBlocks.map { user(it) },
            background = entity.groupBackground,
            localBackground = entity.groupLocalBackground,
            lastMessage = entity.lastMessage?.let { last ->
                attachmentMapper.mapMessageToUI(last, last.messageOwnerId?.let { profiles[it] })
            },
            unReadCount = entity.unreadMessageCount,
            isMute = entity.isMute,
            isPin = entity.isPin,
            isOnline = partner?.isOnline == true,
            timeOut = entity.timeOut,
            pinListMessage = entity.groupListPinMessageId.mapNotNull(message).map { pinned ->
                attachmentMapper.mapMessageToUI(pinned, pinned.messageOwnerId?.let { profiles[it] })
            }
        )
    }

    /** The stored form of [group]; its members' profiles are kept with it. */
    fun mapToEntity(group: NeGroup): DbGroupEntity {
        val users = (group.members.orEmpty() + group.administrators.orEmpty() +
            group.blockers.orEmpty() + listOfNotNull(group.owner))
            .filter { it.id != null }
            .distinctBy { it.id }
        return DbGroupEntity(
            id = group.id?.toLongOrNull(),
            groupType = group.type,
            groupName = group.name,
            groupAvatar = group.avatar,
            groupDescription = group.description,
            groupBackground = group.background,
            groupLocalBackground = group.localBackground,
            groupOwnerId = group.owner?.id,
            groupMember = group.members.orEmpty().mapNotNullTo(mutableListOf()) { it.id },
            groupAdministrators = group.administrators.orEmpty().mapNotNullTo(mutableListOf()) { it.id },
            groupBlocks = group.blockers.orEmpty().mapNotNullTo(mutableListOf()) { it.id },
            groupListPinMessageId = group.pinListMessage.orEmpty().mapNotNullTo(mutableListOf()) { it.id },
            users = users.toMutableList(),
            lastMessage = group.lastMessage?.let { attachmentMapper.mapMessageToEntity(it) },
            unreadMessageCount = group.unReadCount,
            isMute = group.isMute,
            isPin = group.isPin,
            timeOut = group.timeOut
        )
    }

    companion object {
        /** Name colours given to group members in member order (ARGB). */
        private val MEMBER_COLORS = intArrayOf(
            0xFF1BA8D6.toInt(), 0xFFEF5222.toInt(), 0xFF5BBC43.toInt(), 0xFFB27CD3.toInt(),
            0xFFED6494.toInt(), 0xFF008080.toInt(), 0xFFFC9E08.toInt(), 0xFF2E55AA.toInt()
        )
    }
}
