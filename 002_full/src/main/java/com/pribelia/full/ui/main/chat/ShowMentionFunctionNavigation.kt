/*
 * Wraps a user in a function object. When it is given a NavController, it builds the chat
 * fragment's mention-function directions for that user and navigates through navigateIfSafe.
 */
package com.pribelia.full.ui.main.chat

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.user.NeUser

internal class ShowMentionFunctionNavigation(private val neUser: NeUser) : (NavController) -> Unit {
    override fun invoke(it: NavController) {
        val actions = BaseChatFragmentDirections.openMentionFunction(neUser)
        it.navigateIfSafe(navDirections = actions)
    }
}
