/*
 * Reports a failure to leave a group as a snackbar; success does nothing here.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R
import com.pribelia.lite.util.CallbackResult

class LeaveGroupCallback(
    private val fragment: ChatInfoFragment
) : CallbackResult<String> {

    override fun callBackSuccess(result: String) {

    }

    override fun callBackError(error: String?) {
        // If there is no error text, the generic failure message is shown instead.
        if (isNull(error)) {
            fragment.showSnackBar(R.string.common_failure)
        } else {
            fragment.showSnackBar(error)
        }
    }
}
