/*
 * Navigation action holding a contact's name and phone number, which it passes in that order when
 * moving from invite-friend to invite-friend-info.
 */
package com.pribelia.full.ui.main.contact

import androidx.navigation.NavController

import com.pribelia.full.extensions.navigateIfSafe

class OpenInviteFriendAction(private val name: String, private val phoneNumber: String) :
    (NavController) -> Unit {
    override fun invoke(it: NavController) {
        it.navigateIfSafe(
            InviteFriendFragmentDirections.actionInviteFriendContactToInviteFriendInfo(
                name,
                phoneNumber
            )
        )
    }
}
