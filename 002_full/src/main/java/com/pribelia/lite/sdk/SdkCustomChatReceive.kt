package com.pribelia.lite.sdk

/** Tells the host app that a one-to-one chat with [partnerId] is open and whether its call buttons are hidden. */
data class SdkCustomChatReceive(
    val partnerId: Long?,
    val hideCall: Boolean
)
