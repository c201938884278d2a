/*
 * Adapts a Boolean result callback for adding group admins into coroutines on the view model's
 * scope. Success work runs with the post-execution io element, and errors run on the main
 * dispatcher. Each launch also carries handlerError.
 */
package com.pribelia.full.ui.main.group

import androidx.lifecycle.viewModelScope
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.util.CallbackResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddAdminForGroupCallback(
    private val viewModel: GroupViewModel,
    private val groupId: Long,
    private val newAdminMembers: List<NeUser>,
    private val callbackResult: (NeGroup) -> Unit,
    private val pushList: List<Long>,
    private val callbackError: (String) -> Unit,
) : CallbackResult<Boolean> {
    override fun callBackSuccess(result: Boolean) {
        // Elements added with plus replace any element of the same key in the scope's context, so
        // the elements named here take effect for this launch.
        viewModel.viewModelScope.launch(
            viewModel.viewModelScope.coroutineContext
                    + viewModel.getPostExecutionThread.io
                    + viewModel.handlerError
        ) {
            addAdminSuccessCoroutine(
                result,
                viewModel,
                groupId,
                newAdminMembers,
                callbackResult,
                pushList,
                callbackError
            )
        }
    }

    override fun callBackError(error: String?) {
        // The error text may be null and is passed on unchanged to addAdminErrorCoroutine,
        // together with the caller's error callback.
        viewModel.viewModelScope.launch(
            viewModel.viewModelScope.coroutineContext + Dispatchers.Main + viewModel.handlerError
        ) {
            addAdminErrorCoroutine(callbackError, error)
        }
    }
}
