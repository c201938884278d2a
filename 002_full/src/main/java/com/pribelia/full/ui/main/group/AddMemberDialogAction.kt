/*
 * Invoking it with a NavController opens the add-member screen from chat info for the stored
 * group, going through navigateIfSafe instead of plain navigate.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.group.NeGroup

internal class AddMemberDialogAction(private val neGroup: NeGroup) : (NavController) -> Unit {
    override fun invoke(it: NavController) {
        it.navigateIfSafe(ChatInfoFragmentDirections.addMemberToGroup(neGroup))
    }
}
