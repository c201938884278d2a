/*
 * Navigates from chat info to the edit screen, passing the chat info and the group. The group may
 * be null and is forwarded unchanged.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.NeChatInfo
import com.pribelia.lite.entity.ui.group.NeGroup

internal class GroupEditInfoNavAction(
    private val neChatInfo: NeChatInfo,
    private val neGroup: NeGroup?,
) : (NavController) -> Unit {
    override fun invoke(navCon: NavController) {
        navCon.navigateIfSafe(
            ChatInfoFragmentDirections.editInfo(neChatInfo = neChatInfo, neGroup = neGroup)
        )
    }
}
