/*
 * Requests a deep link for a group over the socket. The link goes to the callback, or to the
 * deep-link event stream when no callback is given.
 */
package com.pribelia.full.ui.main

import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.socket.request.CreateDeepLinkRequest
import com.pribelia.lite.util.CallbackResult
import kotlinx.coroutines.withContext

internal suspend fun MainSdkViewModel.createDeepLinkLaunch(groupId: Long,
    callbackResult: CallbackResult<String?>?
) {
    val result = getIOSocket.createDeepLink(CreateDeepLinkRequest(
        groupId
    ))
    if (result !is ResultData.Success) {
        if (callbackResult == null) {
            // With no callback, a failure is signalled by posting an empty string.
            createDeepLink.postEvent("")
        } else {
            withContext(getPostExecutionThread.main) { callbackResult.callBackError(result.error) }
        }
        return
    }
    withContext(getPostExecutionThread.main) {
        createDeepLinkResult(callbackResult, result)
    }
    if (callbackResult == null) {
        createDeepLink.postEvent(result.data)
    }
}
