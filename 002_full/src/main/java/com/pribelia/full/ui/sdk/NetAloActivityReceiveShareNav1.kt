/*
 * Returns a deferred action that opens the forward-message dialog, passing the receiver string as
 * the forwarded media path.
 */
package com.pribelia.full.ui.sdk

import androidx.navigation.NavController
import com.pribelia.full.R
import com.pribelia.full.extensions.navigateIfSafe

internal fun String.clientDialogForwardMessageNav1(): (NavController) -> Unit = { nav ->
    nav.navigateIfSafe(
        R.id.ForwardMessageDialog,
        arrayOf<Pair<String, Any>>("forwardMediaPath" to this)
    )
}
