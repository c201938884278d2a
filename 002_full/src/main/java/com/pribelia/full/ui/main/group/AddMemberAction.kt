/*
 * Invoking it with a NavController opens the add-contact-phone destination from the member info
 * dialog.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.NavController
import com.pribelia.lite.entity.ui.user.NeUser

class AddMemberAction(private val neUser: NeUser?, private val className: String?) : (NavController) -> Unit {
    override fun invoke(it: NavController) {
        // The stored user and class name pass through, and both trailing booleans are always true.
        it.navigate(
            MemberInfoDialogDirections.addContactPhone(
                neUser, className, true, true
            )
        )
    }
}
