/*
 * Guards Navigation calls so they run only when the current destination defines the requested
 * action, and otherwise do nothing, for example after a repeated tap has already moved away.
 */
package com.pribelia.full.extensions

import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

fun NavController.navigateIfSafe(navDirections: NavDirections) {
    currentDestination?.getAction(navDirections.actionId)?.run {
        navigate(navDirections)
    }
}

/** As [navigateIfSafe], in place of the current destination, which is popped first. */
fun NavController.navigateIfSafeClearStack(navDirections: NavDirections) {
    currentDestination?.getAction(navDirections.actionId)?.run {
        popBackStack()
        navigate(navDirections)
    }
}

/**
 * Params become the argument Bundle through bundleOf, which accepts only Bundle-compatible value
 * types.
 */
fun NavController.navigateIfSafe(
    @IdRes actionId: Int,
    params: Array<Pair<String, Any>>,
    navOptions: NavOptions? = null,
    navExtras: Navigator.Extras? = null
) {
    currentDestination?.getAction(actionId)?.run {
        navigate(actionId, bundleOf(*params), navOptions, navExtras)
    }
}
