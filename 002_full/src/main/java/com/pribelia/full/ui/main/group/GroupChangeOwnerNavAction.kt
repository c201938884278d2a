package com.pribelia.full.ui.main.group

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.group.NeGroup

/**
 * Opens owner change from the group list for an owner about to leave; there is no info screen to go back to.
 */
internal class GroupChangeOwnerNavAction(private val neGroup: NeGroup) :
    (NavController) -> Unit {
    override fun invoke(navCon: NavController) {
        navCon.navigateIfSafe(
            GroupFragmentDirections.changeOwner(
                neGroup = neGroup,
                isChangeOwner = true,
                willLeaveGroup = true,
                isBackToInfo = false
            )
        )
    }
}
