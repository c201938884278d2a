/*
 * Handles the result of an avatar upload by updating the group with the new avatar link, the given
 * name and the given description. The work runs in the view model's scope on its IO dispatcher,
 * with its error handler attached. Only the loading view is touched on the main dispatcher. After
 * a successful update, the returned group is saved to the database and a group-update notification
 * is sent. When that notification completes, the screen navigates back and the patched group is
 * handed to callbackSuccess. A failed or unrecognised update posts a one-time error to the screen
 * state.
 */
package com.pribelia.full.ui.main.group

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.viewModelScope
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.group.NeGroup
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateAvatarAndNameCallback(
    private val viewModel: GroupViewModel,
    private val groupId: Long,
    private val groupName: String,
    private val description: String,
    private val loadingView: ProgressBar,
    private val callbackSuccess: (group: NeGroup) -> Unit,
) : (ResultData<String>) -> Unit {
    override fun invoke(it: ResultData<String>) {
        // Only a successful upload goes on to update the group; any other result does nothing
        // here.
        if (it is ResultData.Success) {
            Logger.d("updateAvatar - avatar = $it")
            val io = viewModel.getPostExecutionThread.io
            val handler = viewModel.viewModelScope.coroutineContext + io + viewModel.handlerError
            viewModel.viewModelScope.launch(handler) {
                val avatarLink = it.data
                val result = viewModel.updateGroup(groupId, groupName, avatarLink, description)
                withContext(viewModel.getPostExecutionThread.main) {
                    // The progress bar is hidden before the result is checked, so it disappears on
                    // success and on failure alike.
                    loadingView.visibility = View.GONE
                }
                when (result) {
                    is ResultData.Success -> {
                        // A success without data, or a database save that returns null, ends the
                        // coroutine without posting anything.
                        val group = result.data ?: return@launch
                        val neGroupUpdated =
                            viewModel.groupRepository.saveGroupToDB(group) ?: return@launch
                        viewModel.sendMessageUpdateGroupNotification(
                            neGroup = neGroupUpdated,
                            avatar = group.avatar.orEmpty(),
                            name = groupName,
                            owner = ""
                        ) {
                            viewModel.onBack()
                            // The saved group is overwritten with the requested name and
                            // description, and with the server's avatar, before it is passed on.
                            neGroupUpdated.name = groupName
                            neGroupUpdated.avatar = group.avatar
                            neGroupUpdated.description = description
                            callbackSuccess.invoke(neGroupUpdated)
                        }
                    }

                    is ResultData.Failed -> {
                        Logger.e("updateAvatarAndNameForGroup :${result.message}")
                        viewModel.postErrorOnce(viewModel.screenStateError, result.message)
                    }

                    else -> {
                        viewModel.postErrorOnce(
                            viewModel.screenStateError,
                            StringUtils.getString(R.string.common_error_unknown)
                        )
                    }
                }
            }
        }
    }
}
