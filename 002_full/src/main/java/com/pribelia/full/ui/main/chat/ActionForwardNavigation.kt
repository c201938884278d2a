/*
 * Opens the forward-message dialog from the chat screen through navigateIfSafe, passing null as
 * the action's only argument; the object holds no state.
 */
package com.pribelia.full.ui.main.chat

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe

internal object ActionForwardNavigation : (NavController) -> Unit {

    /**
     * Handle navigation to forward message.
     */
    override fun invoke(nav: NavController) {
        nav.navigateIfSafe(
            BaseChatFragmentDirections.actionChatToForwardMessageDialog(null)
        )
    }
}
