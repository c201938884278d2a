/*
 * Collects media-in-group API responses from a flow, maps each successful result to UI media, and
 * hands it to the callback.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.base.chat.network.ApiResponseError
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.lite.entity.ui.media.NeMedia
import com.pribelia.lite.network.model.response.MediaInGroupResponse
import kotlinx.coroutines.flow.FlowCollector

internal class GroupMediaResponseCollector(
    private val callbackSuccess: (List<NeMedia>) -> Unit,
    private val viewModel: GroupViewModel
) : FlowCollector<ApiResponse<List<MediaInGroupResponse>>> {
    override suspend fun emit(state: ApiResponse<List<MediaInGroupResponse>>) {
        when (state) {
            is ApiResponseSuccess -> {
                val list = state.data
                // A success with null data invokes nothing, so the caller gets no result at all,
                // unlike an error.
                if (list != null) {
                    Logger.d("Gallery - getMediaByGroupId - ApiResponseSuccess - ${list.size}")
                    // The view model's media mapper does the conversion, and this collector passes
                    // its output on unchanged.
                    val data = viewModel.mediaSkUiMapper.mapFromEntityList(list)
                    callbackSuccess.invoke(data)
                }
            }

            is ApiResponseError -> {
                Logger.d("Gallery - getMediaByGroupId - ApiResponseError")
                // An error reports an empty list, so the callback cannot tell a failure from a
                // group with no media.
                callbackSuccess.invoke(emptyList())
            }
        }
    }
}
