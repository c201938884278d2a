package com.pribelia.full.ui.main.calling

import com.pribelia.lite.util.CallbackResult

internal fun CallingViewModel.getMemberByIdCoroutine(
    partnerId: Long?,
    callback: CallbackResult
) {
    // Null lookup reports an error; anything else goes to success.
    val result = callingRepository.getPartnerInfoById(partnerId)
    if (result == null) {
        callback.callBackError()
    } else {
        callback.callBackSuccess(result)
    }
}
