/*
 * Turns each state from the delete request's flow into call log screen updates. On local or merged
 * success, it resets groupNum and replaces the view model's full log list with the updated data.
 * It then regroups that list, keeps only missed calls from others when isMissCall is set, and
 * posts the groups plus a data or empty state. Errors map to the error state and loading maps to
 * the doing state.
 */
package com.pribelia.full.ui.main.call

import com.pribelia.lite.entity.ui.call.NeCallLog
import com.pribelia.lite.repository.base.State

import kotlinx.coroutines.flow.FlowCollector

class DeletedCallLogsCollector(private val viewModel: CallLogViewModel, private val isMissCall: Boolean): FlowCollector<State<List<NeCallLog>>> {
    override suspend fun emit(value: State<List<NeCallLog>>) {
        when(value){
            is State.SuccessLocal, is State.SuccessMerged -> {
                // The else branch never runs, because the outer case admits only the two success
                // types.
                val listCallDb = when(value){
                    is State.SuccessMerged -> {
                        value.data
                    }
                    is State.SuccessLocal -> {
                        value.data
                    }
                    else ->{
                        listOf()
                    }
                }
                val listCallLogs = arrayListOf<NeCallLog>()
                // Reset to -1 before the returned data is updated and regrouped.
                viewModel.groupNum = -1
                val listUpdate = viewModel.updateNeCallLogs(listCallDb)
                // Replacing the stored list means later deletes match against these refreshed
                // logs.
                viewModel.listFullLogs = listUpdate
                viewModel.groupCallLogs(viewModel.listFullLogs).forEach {
                    if(isMissCall){
                        // Only missed calls not placed by the current user
                        if(it.isMissCall && it.callerId?.toLongOrNull() != viewModel.getUserId){
                            listCallLogs.add(it)
                        }
                    }
                    else {
                        listCallLogs.add(it)
                    }
                }
                viewModel.groupCallLogs.postEvent(listCallLogs)
                // The list can be empty in missed-call mode when every remaining group was placed
                // by the current user.
                if(listCallLogs.isNotEmpty()){
                    viewModel.postData(viewModel.callLogScreenState)
                }else{
                    viewModel.postEmpty(viewModel.callLogScreenState)
                }
            }

            is State.Error -> {
                viewModel.postError(viewModel.callLogScreenState, value.message)
            }
            is State.Loading -> {
                viewModel.postDoing(viewModel.callLogScreenState)
            }
            else -> {

            }
        }
    }

}
