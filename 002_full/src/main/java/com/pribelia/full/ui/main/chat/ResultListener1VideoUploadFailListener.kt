/*
 * Handles a failed video upload by logging the temporary message id and error, then running a
 * retry-or-fail block on the main thread, with the cancel flag passed on.
 */
package com.pribelia.full.ui.main.chat

import androidx.lifecycle.lifecycleScope
import com.pribelia.base.chat.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResultListener1VideoUploadFailListener(private val fragment: BaseChatFragment) :
    Function3<Boolean, String?, String?, Unit> {
    override fun invoke(isCancel: Boolean, error: String?, tempMessageId: String?) {
        Logger.d("Upload Video Fail: messID = $tempMessageId - error = $error")
        // Launching in the fragment's lifecycleScope on Dispatchers.Main lets the block touch
        // views from a callback that may come off the main thread, and cancels it if the
        // fragment's lifecycle is destroyed first.
        fragment.lifecycleScope.launch(
            Dispatchers.Main,
            block = RetryFailBlock(
                isCancel,
                error,
                fragment,
                tempMessageId
            )
        )
    }
}
