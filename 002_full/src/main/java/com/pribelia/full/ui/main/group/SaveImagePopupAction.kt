/*
 * Stateless singleton that opens the save-image destination from the media viewer when invoked
 * with a NavController.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe

object SaveImagePopupAction : (NavController) -> Unit {
    override fun invoke(it: NavController) {
        it.navigateIfSafe(ViewMediaFragmentDirections.saveImage())
    }
}
