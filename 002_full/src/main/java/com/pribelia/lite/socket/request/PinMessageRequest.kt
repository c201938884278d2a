package com.pribelia.lite.socket.request

/** Pins (or unpins) [messageId] in [groupId]; [orderId] is its place among the pins. */
data class PinMessageRequest(
    val messageId: Long?,
    val groupId: Long?,
    val orderId: Long? = null
)
