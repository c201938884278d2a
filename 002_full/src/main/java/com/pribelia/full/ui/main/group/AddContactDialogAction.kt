/*
 * Used as a navigation step: invoking it with a NavController opens the add-contact-phone
 * destination from the chat info screen, passing the stored user, class name and flag through
 * unchanged.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.NavController
import com.pribelia.lite.entity.ui.user.NeUser

class AddContactDialogAction(
    private val neUser: NeUser?,
    private val className: String?,
    private val isAddFromUserInfo: Boolean
) : (NavController) -> Unit {
    override fun invoke(it: NavController) {
        it.navigate(
            ChatInfoFragmentDirections.addContactPhone(
                neUser = neUser,
                className = className,
                isAddFromUserInfo = isAddFromUserInfo
            )
        )
    }
}
