/*
 * Adds the picked user as a mention in the chat footer, then clears the suggestions by displaying
 * an empty list; view and position go unused.
 */
package com.pribelia.full.ui.main.chat

import android.view.View
import com.pribelia.lite.entity.ui.user.NeUser

internal class MentionItemClickListener(
    private val fragment: BaseChatFragment
) : (NeUser, View?, Int?) -> Unit {
    override fun invoke(user: NeUser, view: View?, position: Int?) {
        fragment.binding.viewChatFooter.addMention(user)
        fragment.chatMentionAdapter.display(emptyList())
    }
}
