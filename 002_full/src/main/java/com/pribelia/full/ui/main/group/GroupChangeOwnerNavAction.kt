package com.pribelia.full.ui.main.group

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.group.NeGroup

/**
 * Opens owner change as the current owner, not from an action or the friends list.
 */
internal class GroupChangeOwnerNavAction(private val neGroup: NeGroup) :
    (NavController) -> Unit {
    override fun invoke(navCon: NavController) {
        navCon.navigateIfSafe(
            GroupFragmentDirections.changeOwner(
                neGroup = neGroup,
                isOwner = true,
                isCreate = true,
                fromAction = false,
                fromFriendsList = false
            )
        )
    }
}
