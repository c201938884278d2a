/*
 * Pops the back stack and runs the callback only when nothing could be popped.
 */
package com.pribelia.full.basechat

import androidx.navigation.NavController

internal class PopBackOrCallback(private val callbackResult: () -> Unit) : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        if (!navController.popBackStack()) {
            callbackResult.invoke()
        }
    }
}
