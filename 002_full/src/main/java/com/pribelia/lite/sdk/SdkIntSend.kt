package com.pribelia.lite.sdk

/**
 * Numeric event for the host app: [type] names the event (1 badge count, 3 voice call,
 * 4 video call, …) and [value] carries its number, if any.
 */
data class SdkIntSend(
    val type: Int,
    val value: Int? = null
)
