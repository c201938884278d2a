/*
 * Finishes an add-admin request. On success it saves the new admins through the group repository
 * and gives the returned group to the result callback on the main thread. On failure it reports a
 * null error on the main dispatcher, in the view model's scope with its error handler.
 */
package com.pribelia.full.ui.main.group

import androidx.lifecycle.viewModelScope

import com.pribelia.lite.entity.ui.user.NeUser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CallBackSuccessLaunch(
    private val result: Boolean,
    private val viewModel: GroupViewModel,
    private val groupId: Long,
    private val newAdminMembers: List<NeUser>,
    private val callbackResult: (member: Any?) -> Unit,
    private val pushList: List<Long>,
    private val callbackError: (String?) -> Unit
) {
    suspend fun run(
    ) {
        val neGroup = if (result) {
            viewModel.groupRepository.addListAdmins(groupId, newAdminMembers)
        } else {
            viewModel.viewModelScope.launch(
                viewModel.viewModelScope.coroutineContext +
                        Dispatchers.Main +
                        viewModel.handlerError
            ) {
                callbackError(null)
            }
            // Returning here keeps the failure path away from the result callback.
            return
        }

        // If the repository returns null, neither callback is called.
        neGroup?.let {
            withContext(Dispatchers.Main) {
                callbackResult(it)
            }
        }

    }

}
