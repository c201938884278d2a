/*
 * Posts the hide-call setting, or false when no SDK config exists, to sdkCustomChat. For
 * one-to-one groups it also sends the partner id with that setting to netAloEventSdk, then
 * re-posts each SdkCustomChatSend received.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.sdk.SdkCustomChatReceive
import com.pribelia.lite.sdk.SdkCustomChatSend

internal fun ChatViewModel.checkSdkChat() {
    launchOnViewModelScope {
        //bus config send
        sdkCustomChat.postEvent(SdkCustomChatSend(getPreferences.sdkConfig?.hideCallInChat ?: false))
        // group type 3 is a one-to-one chat
        if (neGroup?.type == 3) {
            // The partner is the first member whose id is not the current user's; with no such
            // member a null id is sent.
            val partner = neGroup?.members?.firstOrNull { it.id != getPreferences.getUserId }
            Logger.e(
                "sdkCustomChat:partnerId=${partner?.id} hideCall=${getPreferences.sdkConfig?.hideCallInChat ?: false}"
            )
            netAloEventSdk.send(SdkCustomChatReceive(partner?.id, getPreferences.sdkConfig?.hideCallInChat ?: false))
            netAloEventSdk.receive<SdkCustomChatSend>()
                .collect {
                    Logger.e("sdkCustomChat==$it")
                    sdkCustomChat.postEvent(it)
                }
        }
    }
}
