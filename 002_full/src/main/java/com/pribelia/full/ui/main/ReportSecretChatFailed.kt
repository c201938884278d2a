/*
 * Forwards a failed result's message to both the screen error state and the callback's error.
 */
package com.pribelia.full.ui.main

import com.pribelia.base.chat.network.ResultData
import com.pribelia.lite.entity.socket.Group
import com.pribelia.lite.util.CallbackResult

internal fun MainSdkViewModel.reportSecretChatFailed(
    it: ResultData<Group?>,
    callbackResult: CallbackResult<String>
) {
    // Precondition: it must be ResultData.Failed, or the cast throws.
    screenStateError.postErrorOnce((it as ResultData.Failed).message)
    callbackResult.callBackError((it as ResultData.Failed).message)
}
