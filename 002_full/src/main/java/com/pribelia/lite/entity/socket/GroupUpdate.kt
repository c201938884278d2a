package com.pribelia.lite.entity.socket

/** A change to a group pushed over the socket; only the fields that changed are set. */
data class GroupUpdate(
    var groupId: String? = null,
    var name: String? = null,
    var avatar: String? = null,
    var description: String? = null,
    var background: String? = null,
    var ownerId: String? = null,
    var pushAll: List<String>? = null,
    var pullAll: List<String>? = null,
    var addedAdminAll: List<String>? = null,
    var deletedAdminAll: List<String>? = null,
    var blockedAll: List<String>? = null,
    var unblockedAll: List<String>? = null,
    var pinnedMessage: Message? = null,
    var unPinnedAllMessage: Boolean? = null
)
