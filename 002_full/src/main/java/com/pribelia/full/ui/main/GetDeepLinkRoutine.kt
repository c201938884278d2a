/*
 * Fetches a group's deep link over the socket and delivers it either to the caller's callback or,
 * with no callback, to one of two view model event streams. fromEditText picks getDeepLink or
 * createDeepLink.
 */
package com.pribelia.full.ui.main

import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.socket.request.ListLinkGroupRequest
import com.pribelia.lite.util.CallbackResult
import kotlinx.coroutines.withContext

class GetDeepLinkRoutine(
    private val groupId: Long,
    private val viewModel: MainSdkViewModel,
    private val callbackResult: CallbackResult<String?>?,
    private val fromEditText: Boolean
) {
    suspend operator fun invoke() {
        val listLinkResp = viewModel.getIOSocket.getDeepLink(
            ListLinkGroupRequest(groupId, 0, 1)
        )
        if (listLinkResp is ResultData.Success) {
            // The callback is invoked on the main dispatcher, not the calling coroutine's context.
            withContext(viewModel.getPostExecutionThread.main) {
                callbackResult?.callBackSuccess(listLinkResp.data)
            }

            // Without a callback the result is posted on the event buses
            if (callbackResult == null) {
                if (fromEditText) {
                    viewModel.getDeepLink.postEvent(listLinkResp.data)
                } else {
                    viewModel.createDeepLink.postEvent(listLinkResp.data)
                }
            }
        } else {

            // On failure the callback is never called. Without a callback, an empty string is
            // posted so observers still get a reply.
            if (callbackResult == null) {
                if (fromEditText) viewModel.getDeepLink.postEvent("")
                else viewModel.createDeepLink.postEvent("")
            }
        }
    }
}
