/*
 * Captures a message and its group as a function object. When given a NavController, it opens the
 * message-function screen through navigateIfSafe.
 */
package com.pribelia.full.ui.main.chat

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.message.NeMessage

/**
 * Because it implements the function type, callers can pass it anywhere a (NavController) -> Unit
 * lambda is expected, and the captured message and group stay fixed.
 */
internal class ShowActionLambda(private val neMessage: NeMessage, private val neGroup: NeGroup) : (NavController) -> Unit {
    override fun invoke(it: NavController) {
        it.navigateIfSafe(
            BaseChatFragmentDirections.openMessageFunction(
                neMessage,
                neGroup
            )
        )
    }
}
