/*
 * Handles the result of stopping live location: a true result is only logged, a false one is
 * dropped, and an error is shown as a snackbar.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R
import com.pribelia.lite.util.CallbackResult

class StopLiveLocationCallback(private val fragment: BaseChatFragment) : CallbackResult<Boolean> {
    override fun callBackSuccess(result: Boolean) {
        if (result) Logger.d("stopLiveLocation callback result = $result")
    }

    override fun callBackError(error: String?) {
        // Falls back to a common failure string when isNull reports the error as missing.
        if (isNull(error)) fragment.showSnackBar(StringUtils.getString(R.string.common_failure))
        else fragment.showSnackBar(error)
    }

}
