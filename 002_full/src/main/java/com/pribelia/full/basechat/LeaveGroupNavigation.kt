/*
 * Picks which leaveGroup direction to follow: AddMemberDialogDirections when isFromPopup is true,
 * otherwise ChatInfoFragmentDirections, both passed to navigateIfSafe.
 */
package com.pribelia.full.basechat

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.full.ui.main.group.AddMemberDialogDirections
import com.pribelia.full.ui.main.group.ChatInfoFragmentDirections

internal class LeaveGroupNavigation(
    private val isFromPopup : Boolean
) : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        if (isFromPopup) {
            navController.navigateIfSafe(AddMemberDialogDirections.leaveGroup())
        } else {
            navController.navigateIfSafe(
                ChatInfoFragmentDirections.leaveGroup()
            )
        }
    }
}
