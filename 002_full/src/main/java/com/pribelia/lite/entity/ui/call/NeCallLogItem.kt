package com.pribelia.lite.entity.ui.call

import com.pribelia.lite.entity.ui.user.NeUser

/** A call history row: the call and the other party. */
data class NeCallLogItem(
    var callLog: NeCallLog,
    var user: NeUser? = null
)
