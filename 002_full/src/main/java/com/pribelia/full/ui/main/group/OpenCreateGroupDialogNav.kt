/*
 * Navigation step from the new-message dialog to the create-group screen. It passes the possibly
 * null user and the isChannel flag given at construction.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.user.NeUser

internal class OpenCreateGroupDialogNav(private val neUser: NeUser?, private val isChannel: Boolean) :
    (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        navController.navigateIfSafe(
            NewMessageDialogDirections.openCreateGroup(neUser, isChannel),
        )
    }
}
