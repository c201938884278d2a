/*
 * Returns from the media viewer to chat info, wrapping the held group in a CallInfoModel as that
 * back route's argument.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.full.model.CallInfoModel
import com.pribelia.lite.entity.ui.group.NeGroup

internal class GroupViewMediaToChatInfoNavAction(
    private val neGroup: NeGroup,
) : (NavController) -> Unit {
    override fun invoke(navCon: NavController) {
        navCon.navigateIfSafe(ViewMediaFragmentDirections.backToInfo(CallInfoModel(neGroup)))
    }
}
