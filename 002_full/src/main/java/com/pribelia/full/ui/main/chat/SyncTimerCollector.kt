/*
 * Flow collector that applies each emitted timer value to the chat footer and the group's timeout.
 */
package com.pribelia.full.ui.main.chat

import kotlinx.coroutines.flow.FlowCollector

class SyncTimerCollector<T>(private val fragment: BaseChatFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be Int or null, or the cast throws; null skips the footer but still sets
        // timeOut to null.
        val timer: Int? = value as Int?
        if (timer != null) {
            fragment.binding.viewChatFooter.setTimer(timer)
        }
        fragment.neGroup.timeOut = timer?.toLong()
    }
}
