package com.pribelia.lite.socket.request

/** Page of the users blocked by [uin]; [limit] 0 asks for all of them. */
data class BlockListRequest(
    val uin: Long?,
    val offset: Int,
    val limit: Int
)
