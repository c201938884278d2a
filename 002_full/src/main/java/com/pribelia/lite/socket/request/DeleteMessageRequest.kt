package com.pribelia.lite.socket.request

/** Deletes [messageId] from [groupId], for everybody when [isDeleteAll]. */
data class DeleteMessageRequest(
    val groupId: String?,
    val messageId: String?,
    val isDeleteAll: Boolean
)
