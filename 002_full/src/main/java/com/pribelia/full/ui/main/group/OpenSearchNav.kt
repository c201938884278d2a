/*
 * Stateless, single-instance navigation step from the group fragment to contact search, routed
 * through navigateIfSafe.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe

internal object OpenSearchNav : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        navController.navigateIfSafe(GroupFragmentDirections.actionGroupFragmentToContactSearch())
    }
}
