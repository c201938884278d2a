/*
 * Invoking it with a NavController opens the change-owner screen from edit info for the stored
 * group, with the middle flag always true and willLeaveGroup passed through.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.group.NeGroup

class ChangeLeaderDialogAction(
    private val neGroup: NeGroup,
    private val willLeaveGroup: Boolean
) : (NavController) -> Unit {
    override fun invoke(it: NavController) {
        it.navigateIfSafe(
            EditInfoFragmentDirections.changeOwner(
                neGroup, true, willLeaveGroup
            )
        )
    }
}
