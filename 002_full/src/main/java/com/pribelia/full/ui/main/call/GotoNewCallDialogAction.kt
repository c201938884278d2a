/*
 * Stateless action that, when invoked with a NavController, navigates to the newCall destination
 * through navigateIfSafe.
 */
package com.pribelia.full.ui.main.call

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe

internal object GotoNewCallDialogAction : Function1<NavController, Unit> {
    override fun invoke(navController: NavController) {
        navController.navigateIfSafe(
            CallLogCameraFragmentDirections.newCall()
        )
    }
}
