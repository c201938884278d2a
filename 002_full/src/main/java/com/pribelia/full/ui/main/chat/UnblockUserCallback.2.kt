/*
 * Receives the unblock result: success stores the returned group, redraws the chat widgets and
 * confirms with a snackbar, while failure shows an error snackbar.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.CallbackResult

class UnblockUserCallback(private val fragment: BaseChatFragment) : CallbackResult<NeGroup?> {
    override fun callBackSuccess(result: NeGroup?) {
        // A null group returns before logging, redrawing or confirming, so the user sees no
        // message.
        fragment.neGroup = result ?: return
        Logger.e("saveGroupDb==list block from onUnBlock")
        fragment.initWidgetChat(fragment.neGroup)
        fragment.showSnackBar(R.string.unblock_user_success)
    }

    override fun callBackError(error: String?) {
        // When error.isNull() holds, the unblock-failed string resource is shown instead of the
        // error text.
        if (error.isNull()) {
            fragment.showSnackBar(R.string.unblock_user_unsuccess)
        } else {
            fragment.showSnackBar(error!!)
        }
    }
}
