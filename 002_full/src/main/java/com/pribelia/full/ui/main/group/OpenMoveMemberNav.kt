/*
 * Navigation step from the edit-info fragment to the move-member screen, carrying the group given
 * at construction through navigateIfSafe.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.group.NeGroup

internal class OpenMoveMemberNav(private val neGroup: NeGroup) : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        navController.navigateIfSafe(EditInfoFragmentDirections.openMoveMember(neGroup))
    }
}
