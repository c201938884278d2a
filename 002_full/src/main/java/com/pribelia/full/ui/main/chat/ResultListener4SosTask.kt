/*
 * Runs as a coroutine block that records a message as the group's latest SOS entry and then
 * redraws the group header. The block replaces the fragment's group SOS list with a single
 * NeSosMessage, so any earlier entries are dropped, and then rebuilds the header from that updated
 * group.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.message.NeMessage
import com.pribelia.lite.entity.ui.message.NeSosMessage
import kotlinx.coroutines.CoroutineScope

class ResultListener4SosTask(private val fragment: BaseChatFragment,
                  private val neMessage: NeMessage) : suspend CoroutineScope.() -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // The list is replaced, not appended to, so afterwards the group holds exactly one SOS
        // message.
        fragment.neGroup.let { neGroup ->
            neGroup.lastSosMessages = listOf(
                NeSosMessage().apply {
                    messageId = neMessage.id
                    // The requester is stored as the text of the current user id from preferences.
                    requestUin = fragment.preferencesHelperImpl.getUserId.toString()
                }
            )

            // The header is rebuilt only after the list is set, so it reads the new SOS entry.
            fragment.initHeaderGroup(fragment.neGroup)
        }
    }
}
