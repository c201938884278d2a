package com.pribelia.lite.sdk

/** Text event for the host app: [type] names the event (2 = a link was opened) and [value] is the text. */
data class SdkStringSend(
    val type: Int,
    val value: String?
)
