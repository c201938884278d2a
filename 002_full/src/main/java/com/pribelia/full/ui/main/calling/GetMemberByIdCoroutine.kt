/*
 * Looks up a partner through callingRepository and reports the outcome through the callback: an
 * error when the lookup returns null, otherwise success with the user.
 */
package com.pribelia.full.ui.main.calling

import com.pribelia.lite.util.CallbackResult
import com.pribelia.lite.entity.ui.user.NeUser

internal suspend fun CallingViewModel.getMemberByIdCoroutine(
    partnerId: Long?,
    callback: CallbackResult<NeUser>
) {
    val result = callingRepository.getPartnerInfoById(partnerId)
    if (result == null) {
        callback.callBackError()
    } else {
        callback.callBackSuccess(result)
    }
}
