/*
 * Asks the fragment to load more, passing the adapter's last message; the scroll position is
 * ignored.
 */
package com.pribelia.full.ui.main.chat

internal class LoadMoreOnScrollListener(
    private val fragment: BaseChatFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        with(fragment) {
            loadMore(listChatAdapter.getLastMessage())
        }
    }
}
