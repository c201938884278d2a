/*
 * Starts a group call for the group and media type carried by a chat message.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.message.NeMessage

class MakeGroupCallAction(
    private val fragment: BaseChatFragment,
    private val neMessage: NeMessage
) :
    (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // A missing or non-numeric group id becomes 0, and a missing call attachment or media type
        // becomes 1.
        fragment.mainSdkViewModel.makeGroupCall(
            neMessage.groupId?.toLongOrNull() ?: 0,
            neMessage.attachment?.callGroup?.mediaType ?: 1
        )
    }
}
