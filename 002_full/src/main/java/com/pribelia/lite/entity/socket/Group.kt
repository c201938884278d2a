package com.pribelia.lite.entity.socket

import com.google.gson.annotations.SerializedName

/**
 * A conversation as the socket and REST API return it. [type]: 1 secret chat, 2 group,
 * 3 one-to-one, 4 channel, 5 official account. Members, admins and blocked users are user ids;
 * [background] is the JSON text of an `UpdateBackgroundRequest`.
 */
data class Group(
    var groupId: Long? = null,
    var type: Int? = null,
    var name: String? = null,
    var avatar: String? = null,
    var description: String? = null,
    var background: String? = null,
    var ownerId: Long? = null,
    @SerializedName("memberIds") var members: List<Long>? = null,
    @SerializedName("adminIds") var administrators: List<Long>? = null,
    @SerializedName("blockedIds") var blockers: List<Long>? = null,
    var pinnedMessageIds: List<String>? = null,
    var lastMessage: Message? = null,
    var lastMessageId: String? = null,
    var unreadCount: Int? = null,
    var isMute: Boolean? = null,
    var isPin: Boolean? = null,
    /** Seconds after being read before a secret chat message is deleted. */
    var timeOut: Long? = null,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    /** When the user deleted the conversation; such a group is not synced back unless forced. */
    var deleteTime: Long? = null,
    /** Key exchange data of a secret chat; cleared once the chat is set up. */
    var secrets: List<Secret>? = null
)
