package com.pribelia.lite.entity.socket

/** A one-to-one call ended by [uin]. */
data class EndCall(
    var groupId: String? = null,
    var callId: String? = null,
    var uin: String? = null
)
