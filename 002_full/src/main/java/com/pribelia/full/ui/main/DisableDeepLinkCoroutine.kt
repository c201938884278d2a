/*
 * Sends a disable-deep-link request for the given token through the view model's socket and posts
 * the outcome as an event.
 */
package com.pribelia.full.ui.main

import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.socket.request.DisableDeepLinkRequest

suspend fun MainSdkViewModel.disableDeepLinkCoroutine(token: String) {
    val disableDeepLinkRequest = DisableDeepLinkRequest(token)
    val result = getIOSocket.disableDeepLink(disableDeepLinkRequest)
    // Any result other than Success posts false.
    if (result is ResultData.Success) {
        disableDeepLink.postEvent(true)
    } else {
        disableDeepLink.postEvent(false)
    }
}
