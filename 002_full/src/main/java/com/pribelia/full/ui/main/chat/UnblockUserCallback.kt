/*
 * Reports an unblock request's result as a snackbar: a fixed success message, or the error text,
 * falling back to a fixed failure message when that text is null.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.CallbackResult

class UnblockUserCallback(private val fragment: BaseChatFragment) :
    CallbackResult<NeGroup> {

    override fun callBackSuccess(result: NeGroup) {
        fragment.showSnackBar(R.string.unblock_user_success)
    }

    override fun callBackError(error: String?) {
        if (isNull(error)) {
            fragment.showSnackBar(R.string.unblock_user_unsuccess)
        } else {
            fragment.showSnackBar(error)
        }
    }

}
