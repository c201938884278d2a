/*
 * When invoked, shares the held message through the view model and then reports true to the
 * callback; the NavController argument is never used.
 */
package com.pribelia.full.ui.main.chat

import androidx.navigation.NavController
import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.util.CallbackResult

internal class ActionShareNavigation(
    private val neMessage: NeMessage?,
    private val callbackResult: CallbackResult<Boolean>,
    private val model: ChatViewModel
) : (NavController) -> Unit {

    override fun invoke(it: NavController) {
        // A null message skips sharing and reports an error through callBackError instead.
        neMessage?.let { message ->
            model.shareMessage(message)
            callbackResult.callBackSuccess(true)
        } ?: callbackResult.callBackError()
    }
}
