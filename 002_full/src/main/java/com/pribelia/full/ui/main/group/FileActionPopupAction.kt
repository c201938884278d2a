/*
 * Invoking it with a NavController opens the file action popup from the media viewer, passing
 * isArchiveFile along.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe

class FileActionPopupAction(private val isArchiveFile: Boolean) : (NavController) -> Unit {

    override fun invoke(it: NavController) {
        it.navigateIfSafe(ViewMediaFragmentDirections.showActionFile(isArchiveFile))
    }
}
