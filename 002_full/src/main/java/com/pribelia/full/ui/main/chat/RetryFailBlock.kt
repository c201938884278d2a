package com.pribelia.full.ui.main.chat

import com.pribelia.full.R
import kotlinx.coroutines.CoroutineScope

/**
 * Tells the user that sending or re-sending the message [tempMessageId] failed: the error text, or
 * the generic failure text when there is none. Like the other upload-failure listeners it does
 * not tell a cancellation apart.
 */
internal class RetryFailBlock(
    @Suppress("unused") private val isCancel: Boolean,
    private val error: String?,
    private val fragment: BaseChatFragment,
    @Suppress("unused") private val tempMessageId: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (error.isNullOrEmpty()) fragment.showSnackBar(R.string.common_failure) else fragment.showSnackBar(error)
    }
}
