package com.pribelia.full.ui.main.chat

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.message.NeMessage

private class ShowPickPhotoNavigation(private val neMessage: NeMessage) : (NavController) -> Unit {
    override fun invoke(it: NavController) {
        // Picks media tied to this message, with both the background-edit and add-more-image modes
        // turned off.
        val actions = BaseChatFragmentDirections.chooseMedia(
            editBackground = false,
            originMessage = neMessage,
            addMoreImage = false
        )
        it.navigateIfSafe(directions = actions)
    }
}
