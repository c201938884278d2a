/*
 * Collects group-info API responses. On success with a group in the payload, it saves that group
 * through the view model's group repository, keeps the saved result as the view model's current
 * group and hands it to the success callback.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.network.model.response.InfoGroupResponse
import kotlinx.coroutines.flow.FlowCollector

class UpdateGroupInfoCollector<T>(
    private val viewModel: ChatViewModel,
    private val callbackSuccess: (NeGroup) -> Unit,
) : FlowCollector<ApiResponse<InfoGroupResponse>> {
    override suspend fun emit(state: ApiResponse<InfoGroupResponse>) {
        // Any non-success response is dropped silently: the callback is not called and the view
        // model's group is left unchanged.
        when (state) {
            is ApiResponseSuccess -> {
                state.data?.group?.let { resInfo ->
                    viewModel.neGroup = viewModel.groupRepository.saveGroupToDB(resInfo)
                    viewModel.neGroup?.run {
                        callbackSuccess.invoke(this)
                    }
                }
            }
            else -> {}
        }
    }
}
