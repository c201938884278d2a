package com.pribelia.lite.mapper

import com.pribelia.lite.entity.socket.Call
import com.pribelia.lite.entity.socket.JoinGroupCall
import javax.inject.Inject

/** Turns a group call that can be joined into the call the call worker handles. */
class JoinGroupCall_Call_Mapper @Inject constructor() {

    fun mapJoinGroupCallToCall(joinGroupCall: JoinGroupCall): Call = Call(
        groupId = joinGroupCall.groupId?.toString().orEmpty(),
        groupCallId = joinGroupCall.groupCallId?.toString(),
        messageId = joinGroupCall.messageId?.toString(),
        mCallerUin = joinGroupCall.creatorUin.orEmpty(),
        senderUin = joinGroupCall.creatorUin,
        mMediaType = joinGroupCall.mediaType ?: 1
    )
}
