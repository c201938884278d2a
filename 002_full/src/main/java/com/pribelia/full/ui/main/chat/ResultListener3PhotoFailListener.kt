/*
 * Handles a photo upload failure in this flow by only logging the message id and error; no
 * fragment is held and nothing is shown.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.logger.Logger

class ResultListener3PhotoFailListener :
    Function3<Boolean, String?, String?, Unit> {
    override fun invoke(isCancel: Boolean, error: String?, tempMessageId: String?) {
        Logger.d("Upload Photo Fail: messID = $tempMessageId - error = $error")
    }
}
