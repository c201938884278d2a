/*
 * Runs the repository's contact-search deletion, then reports true through callbackResult.
 */
package com.pribelia.full.ui.main.contact

import com.pribelia.lite.util.CallbackResult

suspend fun ContactViewModel.deleteContactSearchBody(callbackResult: CallbackResult<Boolean>) {
    contactRepository.deleteContactSearch().let {
        callbackResult.callBackSuccess(true)
    } ?: run {
        callbackResult.callBackError()
    }
}
