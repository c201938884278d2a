/*
 * Passes the held message, when present, to the chat view model's database manager for syncing.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.database.message.DbMessageEntity

private class SyncMessageOnEvent(
    private val dbMessage: DbMessageEntity?,
    private val fragment: BaseChatFragment
) {

    suspend operator fun invoke() {
        // A null message does nothing, so the ChatViewModel cast is then never attempted.
        dbMessage?.let { dbMessageEntity ->
            (fragment.viewModel as ChatViewModel).getDbManager.syncMessage(dbMessageEntity)
        }
    }
}
