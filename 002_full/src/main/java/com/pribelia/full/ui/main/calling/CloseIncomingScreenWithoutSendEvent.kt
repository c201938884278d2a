package com.pribelia.full.ui.main.calling

import androidx.navigation.NavController
import com.pribelia.full.R

/**
 * Closes the call screen: goes back when there is a previous entry, otherwise opens the group screen
 */
internal object CloseIncomingScreenWithoutSendEvent : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        // With no previous entry a pop would leave nothing behind, so the group screen opens
        // instead.
        if (navController.previousBackStackEntry == null) {
            navController.navigate(R.id.groupFragment)
        } else {
            navController.popBackStack()
        }
    }
}
