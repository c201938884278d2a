/*
 * Receives the group-chat setup result for the dialog: success is only logged, while an error
 * message is shown in the panel's error view, launched on the main dispatcher so the view is
 * updated on the main thread.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.util.CallbackResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SetupDoneClickCallback(private val dialog: CreateGroupDialog) : CallbackResult<Boolean> {
    override fun callBackError(error: String?) {
        // A null error is dropped without any message shown.
        error?.let {
            CoroutineScope(Dispatchers.Main).launch {
                val customError = dialog.binding.layoutAddMember.tvError
                dialog.showCustomError(customError, it)
            }
        }
    }

    override fun callBackSuccess(result: Boolean) {
        Logger.d("startGroupChat callBackSuccess")
    }
}
