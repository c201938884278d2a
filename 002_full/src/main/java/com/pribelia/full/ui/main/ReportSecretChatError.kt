/*
 * Posts a null error to screenStateError, then fires the callback's error without a message.
 */
package com.pribelia.full.ui.main

import com.pribelia.lite.util.CallbackResult

internal fun MainSdkViewModel.reportSecretChatError(callbackResult: CallbackResult<String>) {
    screenStateError.postErrorOnce(null)
    callbackResult.callBackError()
}
