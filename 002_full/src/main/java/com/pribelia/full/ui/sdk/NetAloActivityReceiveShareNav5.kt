/*
 * Returns an action opening the forward-message dialog with the given path and the file type fixed
 * at 12.
 */
package com.pribelia.full.ui.sdk

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.pribelia.full.R

internal fun initNav5(uriPath: String): (NavController) -> Unit = { nav ->
    nav.navigate(
        R.id.ForwardMessageDialog,
        bundleOf(
            "forwardMediaPath" to uriPath,
            "fileType" to 12
        )
    )
}
