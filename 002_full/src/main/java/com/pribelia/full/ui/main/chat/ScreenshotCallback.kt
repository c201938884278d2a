/*
 * Reacts to a detected screenshot by posting a screenshot-notice message into the chat, with
 * success and failure sent back to the fragment.
 */
package com.pribelia.full.ui.main.chat

import com.abangfadli.shotwatch.ScreenshotData
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.full.R
import com.pribelia.full.ui.sdk.NetAloSDK

class ScreenshotCallback (private val fragment: BaseChatFragment) : (ScreenshotData) -> Unit{
    override fun invoke(it: ScreenshotData) {
        // The notice is sent only in a secret chat that has a partner public key, and only while
        // NetAloSDK has a fragment on display.
        if (fragment.neGroup.isSecretChat() && fragment.neGroup.partnerPublicKey!= null && NetAloSDK.fragmentDisplay != null) {
            (fragment.viewModel as ChatViewModel).createMessage(
                StringUtils.getString(R.string.me_message_capture_screenshot),
                null, 13, false,
                SuccessMessageCallback(fragment),
                CreateMessageFailedCallback(fragment)
            )
        }
    }
}
