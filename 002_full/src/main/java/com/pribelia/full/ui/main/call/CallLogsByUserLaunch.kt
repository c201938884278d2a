/*
 * Starts the per-user call log request for relateUid and hands every emitted state to a
 * CallLogsByUserCollector, suspending until the flow ends.
 */
package com.pribelia.full.ui.main.call

import com.pribelia.lite.network.model.request.CallLogItemByUserRequest

suspend fun CallLogViewModel.collectCallLogsByUser(
    relateUid: String, callerId: String?, isMissCall: Boolean, millisCallLog: Long
) = callLogRepository.getCallLogsByUser(CallLogItemByUserRequest(relateUid)).collect(
    CallLogsByUserCollector(this,callerId, isMissCall, millisCallLog)
)
