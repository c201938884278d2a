/*
 * Reports failed user info requests as snackbars on the chat info screen.
 */
package com.pribelia.full.ui.main.group

import androidx.lifecycle.lifecycleScope
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R
import com.pribelia.lite.util.CallbackResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SetupUserInfoErrorCallback(
    private val chatInfo: ChatInfoFragment
) : CallbackResult<String?> {
    /**
     * Success shows nothing to the user.
     */
    override fun callBackSuccess(result: String?) {
    }

    override fun callBackError(error: String?) {
        // The snackbar is launched on the main dispatcher in the fragment's lifecycle scope, so it
        // runs on the UI thread whichever thread calls back.
        chatInfo.lifecycleScope.launch(Dispatchers.Main) {
            if (error.isNull()) {
                // A null error falls back to a fixed string resource.
                chatInfo.showSnackBar(R.string.start_secret_chat_content)
            } else {
                chatInfo.showSnackBar(error)
            }
        }
    }

}
