package com.pribelia.lite.entity.ui.call

/**
 * A call of the call history: who called whom ([callerId], [calleeIds]) and who answered
 * ([acceptIds]), the times (epoch seconds) and the other party's name and avatar.
 * [groupNum] counts the consecutive calls of the same kind the list shows as one row.
 */
data class NeCallLog(
    var callId: String? = null,
    var groupId: String? = null,
    var mediaType: Int? = null,
    var callerId: String? = null,
    var calleeIds: List<String>? = null,
    var acceptIds: List<String>? = null,
    var startAt: Long? = null,
    var stopAt: Long? = null,
    var createAt: Long? = null,
    var partnerName: String? = null,
    var partnerAvatar: String? = null,
    var acceptAt: Long? = null,
    var connectedAt: Long? = null,
    var isMissCall: Boolean = false,
    var groupNum: Int = 1
) {
    val getPartnerName: String?
        get() = partnerName

    val getPartnerAvatar: String?
        get() = partnerAvatar
}
