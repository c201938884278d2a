package com.pribelia.lite.socket.request

/** Unpins every message of [groupId]. */
data class UnPinAllMessageRequest(
    val groupId: Long?
)
