package com.pribelia.lite.socket.request

/** Blocks or unblocks [uid] in the one-to-one group [groupId]. */
data class BlockUserRequest(
    val groupId: Long?,
    val uid: Long?
)
