/*
 * On success, the returned group goes to initNeGroup, or the fragment's current group if the
 * result is null. A non-null error is shown as a snackbar.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.base.chat.util.isNotNull
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.CallbackResult

class SecretChatGroupCallback(private val fragment: BaseChatFragment) : CallbackResult<NeGroup?> {
    override fun callBackSuccess(result: NeGroup?) {
        result?.let { fragment.initNeGroup(it) } ?: fragment.initNeGroup(fragment.neGroup)
    }

    override fun callBackError(error: String?) {
        if (error.isNotNull()) fragment.showSnackBar(error)
    }
}
