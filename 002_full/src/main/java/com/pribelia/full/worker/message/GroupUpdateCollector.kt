/*
 * Turns each group-info API response into local storage writes and a callback. Partner records,
 * then the group's message, then the group itself are saved through the worker's group repository,
 * and the saved group is handed to the callback.
 */
package com.pribelia.full.worker.message

import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.base.chat.network.ApiResponseError
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.network.model.response.InfoGroupResponse
import com.pribelia.lite.util.CallbackResult
import kotlinx.coroutines.flow.FlowCollector

class GroupUpdateCollector(
    private val callbackResult: CallbackResult<NeGroup?>,
    private val worker: MessageWorker,
) : FlowCollector<ApiResponse<InfoGroupResponse>> {
    override suspend fun emit(value: ApiResponse<InfoGroupResponse>) {
        when (value) {
            is ApiResponseError -> {
                // An error still reports through the success callback, with null standing for "no
                // group".
                callbackResult.callBackSuccess(null)
            }
            is ApiResponseSuccess -> {
                val response = value.data ?: return
                response.partnerInfos?.let { worker.groupRepository.saveListPartner(it) }
                val neGroup = response.group ?: return
                worker.groupRepository.saveMessageToDB(neGroup)
                val groupDB = worker.groupRepository.saveGroupToDB(
                    neGroup
                )
                // A null from saveGroupToDB ends without any callback, just like missing data or a
                // missing group above.
                groupDB?.let {
                    callbackResult.callBackSuccess(it)
                }
            }
            else -> {}
        }
    }
}
