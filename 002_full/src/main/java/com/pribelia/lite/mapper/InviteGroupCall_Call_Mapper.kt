package com.pribelia.lite.mapper

import com.pribelia.lite.entity.socket.Call
import com.pribelia.lite.entity.socket.InviteGroupCall
import com.pribelia.lite.entity.ui.user.NeUser
import javax.inject.Inject

/** Turns a group call invitation into the call the incoming-call screen and worker handle. */
class InviteGroupCall_Call_Mapper @Inject constructor() {

    /** The call of [invite], placed by [sender] (the inviting user, when known). */
    fun mapInviteGroupToCall(invite: InviteGroupCall, sender: NeUser?): Call = Call(
        groupId = invite.groupId.orEmpty(),
        groupCallId = invite.groupCallId,
        messageId = invite.messageId,
        mCallerUin = sender?.id?.toString() ?: invite.senderUid.orEmpty(),
        senderUin = invite.senderUid,
        invitedUin = invite.inviteUid,
        mMediaType = invite.mediaType ?: 1,
        listId = listOfNotNull(invite.inviteUid)
    )
}
