package com.pribelia.lite.entity.ui

import com.pribelia.lite.entity.ui.user.NeUser

/** A user the signed-in user blocked, and the one-to-one chat the block belongs to. */
data class BlockedItem(
    var neUser: NeUser,
    var groupId: Long = 0L
) {
    val getUser: NeUser
        get() = neUser
}
