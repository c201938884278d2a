package com.pribelia.full.ui.main.chat

import androidx.lifecycle.lifecycleScope
import com.pribelia.base.chat.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResultListener2FileFailListener(private val fragment: BaseChatFragment) :
    Function3<Boolean, String?, String?, Unit> {
    override fun invoke(isCancel: Boolean, error: String?, tempMessageId: String?) {
        Logger.d("Upload File Fail: messID = $tempMessageId - error = $error")
        // The failure comes off the main thread: on the main thread the error is shown and the row
        // marked failed; a cancelled upload shows nothing.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            CreateMessageFailAction(isCancel, error, fragment, tempMessageId).run { invoke() }
        }
    }
}
