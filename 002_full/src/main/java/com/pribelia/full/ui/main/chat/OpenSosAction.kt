/*
 * A stateless navigation action that opens chooseMedia with isChat and isSentSos both set to true,
 * through navigateIfSafe.
 */
package com.pribelia.full.ui.main.chat

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe

internal object OpenSosAction : (NavController) -> Unit {
    override fun invoke(nav: NavController) {
        nav.navigateIfSafe(
            BaseChatFragmentDirections
                .chooseMedia(
                    isChat = true,
                    isSentSos = true
                )
        )
    }
}
