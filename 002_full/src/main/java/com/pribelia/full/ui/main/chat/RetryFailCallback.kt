/*
 * Handles a failed retry by logging the temporary message id and the error, then running the
 * failure handling on the main thread inside the fragment's lifecycle scope.
 */
package com.pribelia.full.ui.main.chat

import androidx.lifecycle.lifecycleScope
import com.pribelia.base.chat.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RetryFailCallback(
    private val fragment: BaseChatFragment
) : (Boolean, String?, String?) -> Unit {
    override fun invoke(isCancel: Boolean, error: String?, tempMessageId: String?) {
        Logger.d("Retry Fail: messID = $tempMessageId - error = $error")
        // Because the block is launched in lifecycleScope, it is cancelled if the fragment's
        // lifecycle is destroyed before the block finishes.
        fragment.lifecycleScope.launch(Dispatchers.Main, block = RetryFailBlock(isCancel, error, fragment, tempMessageId))
    }
}
