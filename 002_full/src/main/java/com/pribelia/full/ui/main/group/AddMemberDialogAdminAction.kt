/*
 * Invoking it with a NavController opens the add-member screen from chat info for the stored
 * group, with isAddAdmin taken from the constructor flag.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.group.NeGroup

class AddMemberDialogAdminAction(
    private val neGroup: NeGroup,
    private val isAdmin: Boolean
) : (NavController) -> Unit {
    override fun invoke(it: NavController) {
        it.navigateIfSafe(ChatInfoFragmentDirections.addMemberToGroup(neGroup, isAddAdmin = isAdmin))
    }
}
