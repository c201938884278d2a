/*
 * Navigation step from the new-message dialog to the secret-group creation screen, passing the
 * user given at construction, which may be null.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.user.NeUser

internal class OpenCreateSecretGroupDialogNav(private val neUser: NeUser?) : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        navController.navigateIfSafe(NewMessageDialogDirections.openCreateSecretGroup(neUser))
    }
}
