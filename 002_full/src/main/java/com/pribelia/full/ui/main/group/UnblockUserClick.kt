/*
 * Unblocks a group member when invoked as a click handler, passing the numeric group id and the
 * user id to the view model and showing the result in a snackbar.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.util.CallbackResult

internal class UnblockUserClick(
    private val neUser: NeUser,
    private val chatInfo: ChatInfoFragment
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // Nothing is sent if the user id is null; a group id that is null or not numeric is sent
        // as 0L, so "abc" becomes 0.
        neUser.id?.let { it1 ->
            chatInfo.mainSdkViewModel.unblockUser(
                chatInfo.neGroup.id?.toLongOrNull() ?: 0L, it1, object : CallbackResult<NeGroup?> {
                    override fun callBackSuccess(result: NeGroup?) {
                        chatInfo.showSnackBar(R.string.unblock_user_success)
                    }

                    override fun callBackError(error: String?) {
                        if (error.isNull()) {
                            chatInfo.showSnackBar(R.string.unblock_user_unsuccess)
                        } else {
                            chatInfo.showSnackBar(error)
                        }
                    }
                })
        }
    }
}
