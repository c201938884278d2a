/*
 * A navigation action that opens the pinned message list of the group it holds, through
 * openPinMessageList and navigateIfSafe.
 */
package com.pribelia.full.ui.main.chat

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.group.NeGroup

internal class OpenPinMessageListAction(
    private val neGroup: NeGroup
) : (NavController) -> Unit {
    override fun invoke(nav: NavController) {
        nav.navigateIfSafe(
            BaseChatFragmentDirections.openPinMessageList(
                neGroup = neGroup
            )
        )
    }
}
