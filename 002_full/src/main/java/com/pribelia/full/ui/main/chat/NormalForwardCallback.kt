/*
 * Resolves the group for userId and hands it, with mediaPath and fileType, to
 * dialog.doActionForward. If checkGroup fails, a group with userId as its only member is created,
 * saved through groupRepository, and the saved value is used. Errors are logged, and snackbars
 * report creation failures and unexpected states. It must be called from a coroutine because it
 * suspends on each view-model request.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.socket.Group
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ResultData
import com.pribelia.full.R
import com.pribelia.lite.define.MediaType

internal class NormalForwardCallback(
    private val dialog: ForwardMessageDialog, private val userId: Long,
    private val mediaPath: String?, private val fileType: MediaType
) {
    suspend fun perform() {
        // Failed here is not shown as an error but triggers group creation, and only other states
        // report an unknown error.
        when (val checkResult = dialog.groupViewModel.checkGroup(userId)) {
            is ResultData.Success<Group> -> {
                // A null payload on success returns silently, so nothing is forwarded.
                val group = checkResult.data ?: return
                Logger.d("group exits")
                dialog.doActionForward(
                    dialog.groupViewModel.convertToNeGroup(group),
                    mediaPath,
                    fileType
                )
            }
            is ResultData.Failed<Group> -> {
                Logger.d("group not exits , create temp group")
                // The member list contains only userId.
                when (val result = dialog.groupViewModel.createGroup(
                    neTypeInviteGroup = 3,
                    memberId = mutableListOf(userId),
                    roomName = "",
                    userName = ""
                )) {
                    is ResultData.Success<Group> -> {
                        val group = result.data ?: return
                        // Forwarding needs the persisted group; if saveGroupToDB returns null, the
                        // failure is only logged and the user sees no snackbar.
                        val savedGroup =
                            dialog.groupViewModel.groupRepository.saveGroupToDB(
                                group
                            )
                        if (savedGroup != null) dialog.doActionForward(
                            savedGroup, mediaPath, fileType
                        )
                        else
                            Logger.e("Save group to DB fail")
                    }
                    is ResultData.Failed<Group> -> {
                        // The server's failure message goes straight into the snackbar.
                        Logger.e("created error = ${result.message}")
                        dialog.showSnackBar(result.message)
                    }
                    else -> {
                        Logger.e("Group unknown error.")
                        dialog.showSnackBar(StringUtils.getString(R.string.common_error_unknown))
                    }
                }
            }
            else -> {
                // Any ResultData state besides Success and Failed ends here with the generic
                // unknown-error text.
                Logger.e("check group error $checkResult")
                dialog.showSnackBar(StringUtils.getString(R.string.common_error_unknown))
            }
        }
    }
}
