/*
 * Collects repository states for the full call list and feeds the view model. Each success is
 * updated, grouped by groupCallLogs, optionally narrowed to missed calls, and then posted to
 * groupCallLogs after callLogScreenState is set. Only merged results are also kept in
 * listFullLogs. Every emission, including Loading and Error, first resets groupNum to -1.
 */
package com.pribelia.full.ui.main.call

import com.pribelia.base.chat.util.isNull
import com.pribelia.lite.entity.ui.call.NeCallLog
import com.pribelia.lite.repository.base.State
import kotlinx.coroutines.flow.FlowCollector

internal class CallLogsEmitter(
    private val viewModel: CallLogViewModel, private val isMissCall: Boolean
) : FlowCollector<State<List<NeCallLog>>> {
    override suspend fun emit(value: State<List<NeCallLog>>) {
        viewModel.apply {
            groupNum = -1
            when (value) {
                is State.SuccessLocal -> {
                    val listTemp = arrayListOf<NeCallLog>()
                    groupCallLogs(updateNeCallLogs(value.data)).forEach {
                        // Missed-call filter skips calls the current user placed
                        if (isMissCall) {
                            // Example: with getUserId 42, a missed entry whose callerId is "42" is
                            // dropped and one with "17" is kept; a callerId that is not a number
                            // parses to null before the comparison.
                            if (it.isMissCall && it.callerId?.toLongOrNull() != getUserId) listTemp.add(
                                it
                            )
                        } else {
                            listTemp.add(it)
                        }
                    }
                    if (listTemp.isNull()) {
                        callLogScreenState.postEmpty()
                    } else {
                        callLogScreenState.postData()
                    }
                    // The list is posted even when it was judged empty, so observers receive the
                    // empty list as well.
                    groupCallLogs.postEvent(listTemp)
                }
                is State.SuccessMerged -> {
                    val listTemp = arrayListOf<NeCallLog>()
                    // Only this branch stores the updated list in listFullLogs, so local-only
                    // results leave the previous value in place.
                    listFullLogs = updateNeCallLogs(value.data)
                    groupCallLogs(listFullLogs).forEach {
                        if (isMissCall) {
                            if (it.isMissCall && it.callerId?.toLongOrNull() != getUserId) listTemp.add(
                                it
                            )
                        } else {
                            listTemp.add(it)
                        }
                    }
                    if (listTemp.isNull()) {
                        callLogScreenState.postEmpty()
                    } else {
                        callLogScreenState.postData()
                    }
                    groupCallLogs.postEvent(listTemp)
                }
                is State.Loading -> {
                    callLogScreenState.postDoing()
                }
                is State.Error -> {
                    callLogScreenState.postError(value.message)
                }
            }
        }
    }
}
