/*
 * Captures a group and, when invoked with a NavController, opens the info screen for that group
 * through navigateIfSafe.
 */
package com.pribelia.full.ui.main.chat

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.full.model.CallInfoModel
import com.pribelia.lite.entity.ui.group.NeGroup

internal class ShowMemberOrGroupInfoLambda(private val neGroup: NeGroup) : (NavController) -> Unit {

    override fun invoke(it: NavController) {
        // The destination takes a CallInfoModel, so the group is wrapped in one instead of being
        // passed directly.
        it.navigateIfSafe(
            BaseChatFragmentDirections.openInfo(CallInfoModel(neGroup))
        )
    }
}
