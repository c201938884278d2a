/*
 * Turns each repository state for one user's call history into view model updates. Local and
 * merged successes are handled alike: the list passes through updateNeCallLogs and then
 * getCallLogOfUserFollowDate with the stored callerId, isMissCall and millisCallLog, and the
 * result goes to callLogsByUser. Loading and Error only change callLogScreenState.
 */
package com.pribelia.full.ui.main.call

import com.pribelia.base.chat.util.isNotNull
import com.pribelia.lite.entity.ui.call.NeCallLog
import com.pribelia.lite.repository.base.State
import kotlinx.coroutines.flow.FlowCollector

internal class CallLogsByUserCollector(
    private val viewModel: CallLogViewModel,
    private val callerId: String?,
    private val isMissCall: Boolean,
    private val millisCallLog: Long
) : FlowCollector<State<List<NeCallLog>>> {
    override suspend fun emit(value: State<List<NeCallLog>>) {
        viewModel.apply {
            when (value) {
                is State.SuccessLocal, is State.SuccessMerged -> {
                    val data = when (value) {
                        is State.SuccessMerged -> {
                            value.data
                        }
                        is State.SuccessLocal -> {
                            value.data
                        }
                        else -> {
                            listOf()
                        }
                    }
                    if (data.isNotNull()) {
                        // The filtered result is posted as an event first, and only then is the
                        // screen marked as having data.
                        callLogsByUser.postEvent(
                            viewModel.getCallLogOfUserFollowDate(
                                updateNeCallLogs(data), callerId, isMissCall, millisCallLog
                            )
                        )
                        callLogScreenState.postData()
                    } else {
                        // Reached when isNotNull rejects the list; no event goes to callLogsByUser
                        // in this case.
                        callLogScreenState.postEmpty()
                    }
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
