/*
 * Invoking it with a NavController opens the admin list from the edit-info screen, passing the
 * group, its owner id and a fixed true flag.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.group.NeGroup

class AdminListAction(private val neGroup: NeGroup) : (NavController) -> Unit {
    override fun invoke(it: NavController) {
        // A group with no owner sends 0 as the owner id.
        val ownerId = neGroup.owner?.id ?: 0L
        it.navigateIfSafe(
            EditInfoFragmentDirections.listAdmin(
                neGroup, ownerId, true
            )
        )
    }
}
