package com.pribelia.lite.socket.request

/** Moves the members [uin] from the group [srcGroupId] to [dstGroupId]. */
data class MoveMembersRequest(
    val uin: List<Long>?,
    val srcGroupId: Long?,
    val dstGroupId: Long?
)
