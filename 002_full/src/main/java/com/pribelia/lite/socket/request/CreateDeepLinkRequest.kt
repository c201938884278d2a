package com.pribelia.lite.socket.request

/** Creates a join link for [groupId]. */
data class CreateDeepLinkRequest(
    val groupId: Long?
)
