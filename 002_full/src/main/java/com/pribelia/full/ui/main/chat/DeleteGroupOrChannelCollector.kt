/*
 * Turns each deleted-group id event into a UI update by launching showGroupDeleted on MainScope.
 */
package com.pribelia.full.ui.main.chat

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class DeleteGroupOrChannelCollector<T>(private val fragment: BaseChatFragment) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val groupId = (value as Number).toLong()
        MainScope().launch {
            fragment.showGroupDeleted(groupId)
        }
    }
}
