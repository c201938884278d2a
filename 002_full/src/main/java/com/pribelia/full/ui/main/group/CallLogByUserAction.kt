/*
 * Stateless singleton that opens the call-log-by-user screen from chat info when invoked with a
 * NavController.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe

object CallLogByUserAction : (NavController) -> Unit {
    override fun invoke(it: NavController) {
        it.navigateIfSafe(ChatInfoFragmentDirections.viewCallLogByUser())
    }
}
