package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R

class ResultListener2FileFailListener(private val fragment: BaseChatFragment) :
    Function3<Boolean, String?, String?, Unit> {
    override fun invoke(isCancel: Boolean, error: String?, tempMessageId: String?) {
        Logger.d("Upload File Fail: messID = $tempMessageId - error = $error")
        // A null error falls back to the generic failure text. isCancel is not checked, so
        // cancellations also show a snackbar.
        if (isNull(error)) fragment.showSnackBar(R.string.common_failure) else fragment.showSnackBar(
            error
        )
    }
}
