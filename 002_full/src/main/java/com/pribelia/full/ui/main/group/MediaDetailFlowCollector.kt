/*
 * Flow collector that routes each ApiResponse from the media-detail request to one of two
 * callbacks. Successful data goes to callbackSuccess, and errors go to callbackError.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.base.chat.network.ApiResponseError
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.lite.network.model.response.MediaInGroupResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MediaDetailFlowCollector(
    private val callbackError: () -> Unit,
    private val callbackSuccess: (MediaInGroupResponse) -> Unit,
) : FlowCollector<ApiResponse<MediaInGroupResponse>> {
    override suspend fun emit(state: ApiResponse<MediaInGroupResponse>) {
        // Any ApiResponse that is neither a success nor an error is ignored.
        when (state) {
            is ApiResponseSuccess -> {
                val data = state.data
                // A success with null data triggers neither callback, and otherwise total and
                // index are logged before the callback runs.
                data?.let {
                    Logger.e("total media size == ${it.total} && media index == ${it.index}")
                    callbackSuccess.invoke(it)
                }
            }

            is ApiResponseError -> {
                // The error's details are not passed on, because the callback takes no arguments.
                callbackError.invoke()
            }

            else -> {}
        }
    }

}
