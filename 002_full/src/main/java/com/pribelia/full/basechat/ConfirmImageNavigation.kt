/*
 * Builds the openConfirmImage direction from an image uri and a draw-location flag and applies it
 * to a NavController.
 */
package com.pribelia.full.basechat

import androidx.navigation.NavController
import com.pribelia.full.ui.main.chat.BaseChatFragmentDirections

internal class ConfirmImageNavigation(
    private val uri: String,
    private val useDrawLocation: Boolean
) : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        val action = BaseChatFragmentDirections.openConfirmImage(uri, useDrawLocation)
        // Navigates only when the current destination has this action.
        if (navController.currentDestination?.getAction(action.actionId) != null) {
            navController.navigate(action)
        }
    }
}
