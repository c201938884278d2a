/*
 * Invoking it with a NavController opens the member list from chat info for the stored group and
 * the given leader id, through navigateIfSafe.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.group.NeGroup

internal class MembersDialogAction(
    private val neGroup: NeGroup,
    private val leaderId: Long
) : (NavController) -> Unit {
    override fun invoke(it: NavController) {
        it.navigateIfSafe(ChatInfoFragmentDirections.openMemberList(neGroup, leaderId))
    }
}
