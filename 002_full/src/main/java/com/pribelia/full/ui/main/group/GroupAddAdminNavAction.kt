/*
 * Navigates from the chat info screen to admin selection for one group. It passes the held group
 * with the add-admin flag set to true, and callers invoke it with a NavController.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.group.NeGroup

/**
 * Opens admin assignment from chat info for this group.
 */
internal class GroupAddAdminNavAction(private val neGroup: NeGroup) :
    (NavController) -> Unit {
    override fun invoke(navCon: NavController) {
        navCon.navigateIfSafe(
            ChatInfoFragmentDirections.addAdminForGroup(
                neGroup = neGroup,
                isAddAdmin = true
            )
        )
    }
}
