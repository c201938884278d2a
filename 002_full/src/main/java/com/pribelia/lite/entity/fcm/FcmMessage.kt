package com.pribelia.lite.entity.fcm

/**
 * A push message as it arrives: [type] names its kind ("message", "secret_message", "call",
 * "groupcall", "invite_groupcall", "start_secret_chat", "delete_secret_chat", "register") and
 * [payload] is the kind's JSON.
 */
data class FcmMessage(
    var type: String? = null,
    var payload: String? = null
)
