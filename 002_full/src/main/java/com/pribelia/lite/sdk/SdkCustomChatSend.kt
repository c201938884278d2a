package com.pribelia.lite.sdk

/**
 * Chat-screen command exchanged with the host app over the SDK event bus: whether the call
 * buttons are hidden, or a custom command typed in the chat split into [keyName] and
 * [subCommandCode].
 */
data class SdkCustomChatSend(
    val hideCall: Boolean = false,
    val keyName: String? = null,
    val subCommandCode: String? = null
)
