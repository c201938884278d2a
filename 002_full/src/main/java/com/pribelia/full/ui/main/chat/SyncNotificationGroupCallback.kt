/*
 * Handles a group result: success stores the group on the fragment and rebuilds its group footer,
 * and an error shows a snackbar.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.util.isNull
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.CallbackResult

class SyncNotificationGroupCallback(private val fragment: BaseChatFragment) :
    CallbackResult<NeGroup?> {
    override fun callBackSuccess(result: NeGroup?) {
        // A null result returns early, so the previous group and footer stay in place.
        fragment.neGroup = result ?: return
        fragment.initFooterGroup(fragment.neGroup)
    }

    override fun callBackError(error: String?) {
        // When error.isNull() holds, the generic failure string is shown instead of the error
        // text.
        if (error.isNull()) {
            fragment.showSnackBar(StringUtils.getString(R.string.common_failure))
        } else {
            fragment.showSnackBar(error!!)
        }
    }

}
