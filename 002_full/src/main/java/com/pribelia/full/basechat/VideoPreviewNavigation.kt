/*
 * Navigates to the video record preview for the given uri.
 */
package com.pribelia.full.basechat

import androidx.navigation.NavController
import com.pribelia.full.ui.main.chat.BaseChatFragmentDirections

internal class VideoPreviewNavigation(private val uri: String) : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        val action = BaseChatFragmentDirections.gotoPreviewVideoRecord(uri)
        // navigate throws IllegalArgumentException when the current destination has no such
        // action.
        navController.navigate(action)
    }
}
