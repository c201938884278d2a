/*
 * Navigation step from the group fragment to the group-more function screen, handing over the
 * group given at construction through navigateIfSafe.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.group.NeGroup

internal class OpenGroupMoreNav(private val neGroup: NeGroup) : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        navController.navigateIfSafe(GroupFragmentDirections.actionGroupFragmentToGroupMoreFunction(neGroup))
    }
}
