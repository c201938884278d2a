/*
 * Asks the fragment for more messages from the adapter's last message and ignores the integer.
 */
package com.pribelia.full.ui.main.chat

class LoadMoreAction (private val fragment: BaseChatFragment): (Int) -> Unit{
    override fun invoke(it: Int) {
        fragment.loadMore(fragment.listChatAdapter.getLastMessage())
    }
}
