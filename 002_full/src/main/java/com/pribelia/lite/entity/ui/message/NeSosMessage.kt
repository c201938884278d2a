package com.pribelia.lite.entity.ui.message

/** An SOS live location still shared in a group: its message and the user who sent it. */
data class NeSosMessage(
    var messageId: String? = null,
    var requestUin: String? = null
)
