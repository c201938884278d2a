/*
 * Turns the Boolean outcome of an admin-member removal request into coroutine work on the view
 * model's scope. A success passes the result, group id and user id to RemoveAdminMemberSuccess on
 * the view model's io context. An error passes the message to RemoveAdminMemberError on the main
 * dispatcher, and both launches add handlerError.
 */
package com.pribelia.full.ui.main.group

import androidx.lifecycle.viewModelScope
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.CallbackResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemoveAdminMemberCallback(
    private val viewModel: GroupViewModel,
    private val groupId: Long,
    private val userId: Long,
    private val callbackSuccess: (neGroup: NeGroup?) -> Unit,
    private val callbackError: ((message: String?) -> Unit)?
) : CallbackResult<Boolean> {

    /**
     * Later context elements replace earlier ones with the same key, so the io dispatcher
     * overrides the scope's own dispatcher.
     */
    override fun callBackSuccess(result: Boolean) {
        viewModel.viewModelScope.launch(
            context =
            viewModel.viewModelScope.coroutineContext + viewModel.getPostExecutionThread.io + viewModel.handlerError,
            block = RemoveAdminMemberSuccess(
                result,
                viewModel,
                groupId,
                userId,
                callbackSuccess,
                callbackError
            )
        )
    }

    override fun callBackError(error: String?) {
        viewModel.viewModelScope.launch(
            context =
            viewModel.viewModelScope.coroutineContext + Dispatchers.Main + viewModel.handlerError,
            block = RemoveAdminMemberError(
                callbackError,
                error
            )
        )
    }
}
