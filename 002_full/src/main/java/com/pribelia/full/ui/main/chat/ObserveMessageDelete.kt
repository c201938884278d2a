/*
 * Feeds message deletion events into a MessageDeleteCollector bound to this fragment.
 */
package com.pribelia.full.ui.main.chat

internal suspend fun BaseChatFragment.observeMessageDelete() {
    mainSdkViewModel.messageDelete.events.collect(MessageDeleteCollector(this@observeMessageDelete))
}
