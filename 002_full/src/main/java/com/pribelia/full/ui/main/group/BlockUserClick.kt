/*
 * Blocks a group member when invoked as a click handler: it asks the chat info screen's view model
 * to block the user in the current group, then shows the result in a snackbar.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.util.CallbackResult

internal class BlockUserClick(
    private val blockUser: NeUser,
    private val chatInfo: ChatInfoFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // A user with a null id is skipped: no request is sent and no snackbar appears.
        blockUser.id?.let {
            chatInfo.mainSdkViewModel.blockUser(
                chatInfo.neGroup, it,
                object : CallbackResult<NeGroup?> {
                    override fun callBackSuccess(result: NeGroup?) {
                        chatInfo.showSnackBar(R.string.block_user_success)
                    }

                    override fun callBackError(error: String?) {
                        // A null error shows a fixed failure string instead of the error text.
                        if (error.isNull()) {
                            chatInfo.showSnackBar(R.string.block_user_unsuccess)
                        } else {
                            chatInfo.showSnackBar(error)
                        }
                    }
                })
        }

    }

}
