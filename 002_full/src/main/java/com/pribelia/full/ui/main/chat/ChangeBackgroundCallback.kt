/*
 * Handles the reply to a background change: on success the chat view model updates the group's
 * local background and the SDK view model takes the returned group; on failure a snackbar shows
 * the error.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.socket.request.UpdateBackgroundRequest
import com.pribelia.lite.util.CallbackResult

class ChangeBackgroundCallback(private val fragment: BaseChatFragment) :
    CallbackResult<NeGroup> {

    override fun callBackSuccess(result: NeGroup) {
        // Throws ClassCastException if the fragment's view model is not a ChatViewModel.
        val chatViewModel = fragment.viewModel as ChatViewModel
        chatViewModel.updateGroupLocalBackground(
            fragment.neGroup,
            UpdateBackgroundRequest(false, "")
        )
        fragment.mainSdkViewModel.updateGroup(result)
    }

    override fun callBackError(error: String?) {
        if (isNull(error)) {
            fragment.showSnackBar(StringUtils.getString(R.string.common_failure))
        } else {
            fragment.showSnackBar(error)
        }
    }
}
