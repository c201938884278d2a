/*
 * Reacts to a swiped chat message by showing the reply bar in the chat footer for that message.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.full.databinding.FragmentBaseChatBinding
import com.pribelia.full.extensions.MessageSwipeController
import com.pribelia.lite.entity.ui.message.NeSubMessage

class SwipeReplyActions(private val fragment: BaseChatFragment) : MessageSwipeController.SwipeControllerActions {
    /**
     * Passes the secret-chat flag and a copy of the group members, or an empty list when members
     * is null.
     */
    override fun showReplyUI(position: Int) {
        // The item at position must be an NeSubMessage or the cast throws; a null inner message
        // shows nothing.
        val message = (fragment.listChatAdapter.getData[position] as NeSubMessage).neMessage ?: return
        (fragment.binding as FragmentBaseChatBinding).viewChatFooter.showReplying(
            fragment.neGroup.isSecretChat,
            message,
            fragment.neGroup.members?.toMutableList() ?: arrayListOf()
        )
    }

}
