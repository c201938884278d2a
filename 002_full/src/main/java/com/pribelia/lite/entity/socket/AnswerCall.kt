package com.pribelia.lite.entity.socket

/**
 * A participant's answer to a one-to-one call: [status] is the answer state, [connectId] the
 * answering device's connection, and [socketRoomName] the room both sides join once connecting.
 */
data class AnswerCall(
    var groupId: String? = null,
    var callId: String? = null,
    var uin: String? = null,
    var status: Int? = null,
    var connectId: String? = null,
    var socketRoomName: String = ""
)
