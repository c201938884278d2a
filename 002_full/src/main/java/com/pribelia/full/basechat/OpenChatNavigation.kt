/*
 * Opens a chat for a group by destination id, choosing the SDK destination or the regular one. The
 * SDK route passes only the group, while the regular route also passes the deep-link and add-new
 * flags under fixed argument keys.
 */
package com.pribelia.full.basechat

import androidx.navigation.NavController
import com.pribelia.full.R
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.group.NeGroup

internal class OpenChatNavigation(
    private val sdk: Boolean,
    private val neGroup: NeGroup,
    private val isDeepLink: Boolean,
    private val isAddNew: Boolean
) : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        if (sdk) {
            navController.navigateIfSafe(R.id.open_chat_sdk, arrayOf("neGroup" to neGroup))
        } else {
            navController.navigateIfSafe(
                R.id.open_chat, arrayOf(
                    "neGroup" to neGroup,
                    "isDeepLink" to isDeepLink,
                    "isAddNew" to isAddNew
                )
            )
        }
    }
}
