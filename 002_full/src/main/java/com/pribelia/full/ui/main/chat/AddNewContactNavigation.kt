/*
 * Holds a user, a class name and a chat flag as a callable that, given a NavController, navigates
 * to the chat fragment's add-contact-by-phone destination, always passing true as the fourth
 * argument.
 */
package com.pribelia.full.ui.main.chat

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.user.NeUser

internal class AddNewContactNavigation(
    private val neUser: NeUser,
    private val className: String,
    private val isChat: Boolean
) : Function1<NavController, Unit> {
    override operator fun invoke(it: NavController) {
        it.navigateIfSafe(
            with(neUser) {
                BaseChatFragmentDirections.addContactPhone(
                    this,
                    className,
                    isChat,
                    true
                )
            }
        )
    }
}
