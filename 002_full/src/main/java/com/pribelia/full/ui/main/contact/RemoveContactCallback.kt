/*
 * Relays a contact removal's outcome to the caller through callbackResult, each branch in a new
 * viewModelScope coroutine with the view model's io context and handlerError.
 */
package com.pribelia.full.ui.main.contact

import androidx.lifecycle.viewModelScope

import com.pribelia.lite.util.CallbackResult

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RemoveContactCallback(
    private val viewModel: ContactViewModel,
    private val contactId: Long,
    private val callbackResult: (Boolean, String) -> Unit
) : CallbackResult<Boolean> {
    override fun callBackSuccess(result: Boolean) {
        viewModel.viewModelScope.launch(
            viewModel.viewModelScope.coroutineContext + viewModel.getPostExecutionThread.io + viewModel.handlerError,
            block = {
                viewModel.getDbManager.deletedContact(contactId)
                callbackResult.invoke(true, "")
                viewModel.getCacheData(true)
            }
        )
    }

    override fun callBackError(error: String?) {
        viewModel.viewModelScope.launch(
            viewModel.viewModelScope.coroutineContext + viewModel.getPostExecutionThread.io + viewModel.handlerError,
            block = {
                delay(1000)
                callbackResult.invoke(false, error ?: "Server Error")
            }
        )
    }
}
