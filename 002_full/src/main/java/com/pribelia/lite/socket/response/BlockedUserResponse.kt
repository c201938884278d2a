package com.pribelia.lite.socket.response

/** A user the signed-in user blocked ([uin]), in the one-to-one chat [groupId]. */
data class BlockedUserResponse(
    val uin: String = "",
    val groupId: String = ""
)
