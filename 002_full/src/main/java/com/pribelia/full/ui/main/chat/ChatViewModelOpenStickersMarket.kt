/*
 * Navigates the given controller to the stickers market destination through navigateIfSafe.
 */
package com.pribelia.full.ui.main.chat

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe

internal val openStickersMarket: (NavController) -> Unit = {
    it.navigateIfSafe(BaseChatFragmentDirections.gotoStickersMarket())
}
