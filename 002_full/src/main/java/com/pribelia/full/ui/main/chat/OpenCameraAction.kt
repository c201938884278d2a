/*
 * A stateless navigation action that opens the selectCamera destination through navigateIfSafe.
 */
package com.pribelia.full.ui.main.chat

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe

internal object OpenCameraAction : (NavController) -> Unit {
    override fun invoke(nav: NavController) {
        nav.navigateIfSafe(BaseChatFragmentDirections.selectCamera())
    }
}
