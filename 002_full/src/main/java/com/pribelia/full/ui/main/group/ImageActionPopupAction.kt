/*
 * Stateless singleton that opens the image action popup from the media viewer when invoked with a
 * NavController.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe

internal object ImageActionPopupAction : (NavController) -> Unit {
    override fun invoke(it: NavController) {
        it.navigateIfSafe(ViewMediaFragmentDirections.showActionImage())
    }
}
