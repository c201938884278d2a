/*
 * A navigation action that runs its callback, then moves from the forward dialog to the chat of
 * the group it holds.
 */
package com.pribelia.full.ui.main.chat

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.group.NeGroup

internal class OpenForwardAction(
    private val callbackResult: () -> Unit,
    private val neGroup: NeGroup
) : (NavController) -> Unit {
    override fun invoke(nav: NavController) {
        // Runs before the navigation is attempted.
        callbackResult.invoke()
        nav.navigateIfSafe(
            ForwardMessageDialogDirections.actionForwardMessageDialogToChatGroupFragment(
                neGroup
            )
        )
    }
}
