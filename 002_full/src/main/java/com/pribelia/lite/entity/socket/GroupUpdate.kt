package com.pribelia.lite.entity.socket

import com.pribelia.lite.socket.request.UpdateBackgroundRequest

/** A change to a group pushed over the socket; only the fields that changed are set. Member, admin and block lists are user ids. */
data class GroupUpdate(
    var groupId: Long? = null,
    var name: String? = null,
    var avatar: String? = null,
    var description: String? = null,
    var background: UpdateBackgroundRequest? = null,
    var ownerId: Long? = null,
    var pushAll: List<Long>? = null,
    var pullAll: List<Long>? = null,
    var addedAdminAll: List<Long>? = null,
    var deletedAdminAll: List<Long>? = null,
    var blockedAll: List<Long>? = null,
    var unblockedAll: List<Long>? = null,
    var pinnedMessage: Message? = null,
    var unPinnedAllMessage: Boolean? = null
)
