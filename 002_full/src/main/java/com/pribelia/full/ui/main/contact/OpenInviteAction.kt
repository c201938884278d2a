/*
 * Stateless singleton action that moves a NavController from the contact screen to the
 * invite-friend contact destination.
 */
package com.pribelia.full.ui.main.contact

import androidx.navigation.NavController

import com.pribelia.full.extensions.navigateIfSafe

object OpenInviteAction : (NavController) -> Unit {
    override fun invoke(it: NavController) {
        it.navigateIfSafe(ContactFragmentDirections.actionContactFragmentToInviteFriendContact())
    }
}
