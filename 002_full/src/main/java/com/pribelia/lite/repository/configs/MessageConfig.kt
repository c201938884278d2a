package com.pribelia.lite.repository.configs

import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage

/**
 * Which messages of [neRoom] to load: the page before [lastMessageCreatedAt] (set from
 * [messageBase] or by the pager), newest first, [limit] at a time. [direct] is a SocketConst
 * direction.
 */
data class MessageConfig(
    var neRoom: NeGroup? = null,
    var messageBase: NeMessage? = null,
    var direct: String? = null,
    var page: Int = 0,
    var limit: Int = 30
) {
    var lastMessageId: Long? = messageBase?.id?.toLongOrNull()
    var lastMessageCreatedAt: Long? = messageBase?.createAt
}
