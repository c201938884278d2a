/*
 * Opens the media chooser from the chat screen through navigateIfSafe, passing isChat as the
 * chooseMedia argument.
 */
package com.pribelia.full.basechat

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.full.ui.main.chat.BaseChatFragmentDirections

internal class ChooseMediaNavigation(private val isChat: Boolean) : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        navController.navigateIfSafe(BaseChatFragmentDirections.chooseMedia(isChat))
    }
}
