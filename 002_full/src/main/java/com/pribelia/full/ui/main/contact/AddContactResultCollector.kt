/*
 * Turns each ApiResponse emitted by the add-contact flow into a call on a CallbackResult.
 */
package com.pribelia.full.ui.main.contact

import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.base.chat.network.ApiResponseError
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.lite.network.model.response.RegisterContact
import com.pribelia.lite.util.CallbackResult
import kotlinx.coroutines.flow.FlowCollector

internal class AddContactResultCollector(private val callbackResult: CallbackResult<RegisterContact>) :
    FlowCollector<ApiResponse<RegisterContact>> {
    override suspend fun emit(value: ApiResponse<RegisterContact>) {
        // Response kinds other than success or error fall to the empty else branch and are
        // dropped.
        when (value) {
            is ApiResponseSuccess -> value.data?.let {
                callbackResult.callBackSuccess(it)
            }
            is ApiResponseError -> callbackResult.callBackError()
            else -> {}
        }
    }
}
