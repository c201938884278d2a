/*
 * Navigation action that pops the current destination off the back stack.
 */
package com.pribelia.full.ui.main.contact

import androidx.navigation.NavController

internal object ContactBackNavigation : (NavController) -> Unit {
    override fun invoke(nav: NavController) {
        nav.popBackStack()
    }
}
