/*
 * Adapts the repository's CallbackResult to a (success, message) lambda and, on success, refreshes
 * local contact data inside the view model's scope.
 */
package com.pribelia.full.ui.main.contact

import androidx.lifecycle.viewModelScope
import com.pribelia.lite.util.CallbackResult
import kotlinx.coroutines.launch

internal class AddContactByUserNameCallback(
    private val viewModel: ContactViewModel,
    private val callbackResult: (Boolean, String) -> Unit,
    private val userName: String,
) : CallbackResult<Boolean> {
    override fun callBackSuccess(result: Boolean) {
        // The scope's context gains the io element and handlerError, so the follow-up work runs
        // there.
        viewModel.viewModelScope.launch(
            viewModel.viewModelScope.coroutineContext + viewModel.getPostExecutionThread.io + viewModel.handlerError
        ) {
            // The caller hears of success before the database update and cache reload run.
            callbackResult(true, "")
            viewModel.getDbManager.updateAddedContact(userName)
            viewModel.getCacheData(true)
        }
    }

    override fun callBackError(error: String?) {
        // A null error becomes the fixed text "Server Error".
        callbackResult(false, error ?: "Server Error")
    }
}
