/*
 * Invoking it with a NavController moves from the add-member dialog to the invite-friend contact
 * screen.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.NavController

class InviteFriendAction : (NavController) -> Unit {
    override fun invoke(it: NavController) {
        it.navigate(AddMemberDialogDirections.actionAddMemberToInviteFriendContact())
    }

}
