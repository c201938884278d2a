/*
 * Reports the outcome of a block request as a snackbar and, on success, refreshes the chat widgets
 * from the returned group.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.CallbackResult

class BlockUserCallback(private val fragment: BaseChatFragment) : CallbackResult<NeGroup?> {
    override fun callBackSuccess(result: NeGroup?) {
        fragment.showSnackBar(R.string.block_user_success)
        // A null group skips the refresh, but the success snackbar has already been shown.
        fragment.initWidgetChat(result ?: return)
    }

    override fun callBackError(error: String?) {
        if (isNull(error)) fragment.showSnackBar(R.string.block_user_unsuccess)
        else fragment.showSnackBar(error)
    }

}
