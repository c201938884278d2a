package com.pribelia.lite.sdk

/** Tells the host app that a notification was tapped: the sender and the group (as JSON) it opened. */
data class SdkClickNotification(
    val userId: Long?,
    val neGroup: String?
)
