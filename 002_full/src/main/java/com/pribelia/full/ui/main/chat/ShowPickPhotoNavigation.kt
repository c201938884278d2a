/*
 * Holds a message until a NavController is supplied. It then builds media-choosing directions in
 * chat mode that carry that message, and navigates through navigateIfSafe.
 */
package com.pribelia.full.ui.main.chat

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.message.NeMessage

internal class ShowPickPhotoNavigation(private val neMessage: NeMessage) : (NavController) -> Unit {
    override fun invoke(it: NavController) {
        val actions = BaseChatFragmentDirections.chooseMedia(
            isChat = true,
            neMessage = neMessage
        )
        it.navigateIfSafe(navDirections = actions)
    }
}
