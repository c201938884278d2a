/*
 * Collects chat background-image API responses and forwards each outcome to the callback,
 * switching to the view model's `main` post-execution context before any callback call.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.base.chat.network.ApiResponseError
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.lite.network.model.response.ImageBackgroundResponse
import com.pribelia.lite.network.model.response.ImageBackgroundResponse.ImageBackground
import com.pribelia.lite.util.CallbackResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class BackgroundImagesCollector(
    private val viewModel: ChatViewModel,
    private val callbackResult: CallbackResult<List<ImageBackground>>,
) : FlowCollector<ApiResponse<ImageBackgroundResponse>> {
    override suspend fun emit(result: ApiResponse<ImageBackgroundResponse>) {
        when (result) {
            is ApiResponseSuccess -> {
                // A success with null data returns here, and neither callback is invoked.
                val response = result.data ?: return
                withContext(viewModel.getPostExecutionThread.main) {
                    callbackResult.callBackSuccess(response.backgrounds)
                }
            }
            is ApiResponseError -> {
                // Errors pass the response's message through to the callback.
                withContext(viewModel.getPostExecutionThread.main) {
                    callbackResult.callBackError(result.message)
                }
            }
            else -> {
                // Any other response type also reports an error, but without a message.
                withContext(viewModel.getPostExecutionThread.main) {
                    callbackResult.callBackError()
                }
            }
        }
    }
}
