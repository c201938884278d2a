package com.pribelia.lite.socket.request

/** Page of the join links of [groupId]. */
data class ListLinkGroupRequest(
    val groupId: Long?,
    val offset: Int,
    val limit: Int
)
