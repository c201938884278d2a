package com.pribelia.lite.socket.request

/** The pinned messages of [groupId]. */
data class ListPinMessageRequest(
    val groupId: Long?
)
