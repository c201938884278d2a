package com.pribelia.lite.entity.socket

/**
 * A conversation as the socket and REST API return it. [type]: 1 secret chat, 2 group,
 * 3 one-to-one, 4 channel, 5 official account. Members, admins and blocked users are user ids.
 */
data class Group(
    var groupId: String? = null,
    var type: Int? = null,
    var name: String? = null,
    var avatar: String? = null,
    var description: String? = null,
    var background: String? = null,
    var ownerId: String? = null,
    var memberIds: List<String>? = null,
    var adminIds: List<String>? = null,
    var blockedIds: List<String>? = null,
    var pinnedMessageIds: List<String>? = null,
    var lastMessage: Message? = null,
    var lastMessageId: String? = null,
    var unreadCount: Int? = null,
    var isMute: Boolean? = null,
    var isPin: Boolean? = null,
    var timeOut: Long? = null,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    /** Key exchange data of a secret chat; cleared once the chat is set up. */
    var secrets: List<Secret>? = null
)
