/*
 * Looks up a stored contact by phone and returns it through the callback's success path, or calls
 * its error path when none is found.
 */
package com.pribelia.full.ui.main.contact

import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.util.CallbackResult

suspend fun ContactViewModel.searchContactByPhone(
    phone: String, callbackResult: CallbackResult<NeUser>
) {
    contactRepository.getContactByPhone(phone)?.let {
        callbackResult.callBackSuccess(it)
        return
    }

    // No contact found for this phone
    callbackResult.callBackError()
}
