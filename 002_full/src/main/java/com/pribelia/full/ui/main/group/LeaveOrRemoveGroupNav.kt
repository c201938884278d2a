/*
 * Navigation step that, given a NavController, follows the chat-info leaveGroup direction through
 * navigateIfSafe; it holds no state and takes no arguments.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe

internal object LeaveOrRemoveGroupNav : (NavController) -> Unit {
    public override fun invoke(navController: NavController): Unit {
        navController.navigateIfSafe(ChatInfoFragmentDirections.leaveGroup())
    }
}
