/*
 * Collects a flow of media API responses for a load-more request. On success or error it clears
 * the view model's isLoadMoreCalling flag, then hands the mapped or empty list to the supplied
 * callback.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.base.chat.network.ApiResponseError
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.lite.entity.ui.media.NeMedia
import com.pribelia.lite.network.model.response.MediaInGroupResponse
import kotlinx.coroutines.flow.FlowCollector

// Maps loaded media to UI models; an error yields an empty list.
internal class LoadMoreMediaCollector<T>(
    private val viewModel: GroupViewModel,
    private val callbackSuccess: (List<NeMedia>) -> Unit,
) : FlowCollector<ApiResponse<List<MediaInGroupResponse>>> {
    override suspend fun emit(state: ApiResponse<List<MediaInGroupResponse>>) {
        if (state is ApiResponseSuccess) {
            viewModel.isLoadMoreCalling = false
            // Success with null data stops here after the flag is already cleared, so the callback
            // never runs. Response states other than success or error change nothing, including
            // the flag.
            val data = state.data ?: return
            callbackSuccess(viewModel.mediaSkUiMapper.mapFromEntityList(data))
        } else if (state is ApiResponseError) {
            viewModel.isLoadMoreCalling = false
            callbackSuccess(emptyList())
        }
    }
}
