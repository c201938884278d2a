package com.pribelia.full.ui.main.chat

/**
 * Class event when receive msg
 */
class SyncMessageReceive(private val fragment: BaseChatFragment) {

    /**
     * Suspends until the events flow completes or the calling coroutine is cancelled.
     */
    suspend fun run() {
        fragment.mainSdkViewModel.messageReceive.events.collect(GroupMessageCollector(fragment))
    }
}
