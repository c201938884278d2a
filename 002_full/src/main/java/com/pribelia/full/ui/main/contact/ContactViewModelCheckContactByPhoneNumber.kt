/*
 * Adds a phone-number lookup to ContactViewModel. Each response collected from the repository flow
 * is handled on the main dispatcher. A success with data goes to callBackSuccess, and an error
 * goes to callBackError.
 */
package com.pribelia.full.ui.main.contact

import com.pribelia.base.chat.network.ApiResponseError
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.lite.network.model.response.RegisterContact
import com.pribelia.lite.util.CallbackResult
import kotlinx.coroutines.withContext

suspend fun ContactViewModel.checkContactByPhoneNumberBody(
    phoneNumber: String,
    callbackResult: CallbackResult<RegisterContact>,
) {
    contactRepository.checkContactByPhoneNumber(phoneNumber).collect {
        withContext(getPostExecutionThread.main) {
            when (it) {
                is ApiResponseSuccess -> {
                    // A success whose data is null is also reported through callBackError, not as
                    // a success.
                    it.data?.let { data ->
                        callbackResult.callBackSuccess(data)
                    } ?: run {
                        callbackResult.callBackError()
                    }
                }

                is ApiResponseError -> callbackResult.callBackError()
            }
        }
    }
}
