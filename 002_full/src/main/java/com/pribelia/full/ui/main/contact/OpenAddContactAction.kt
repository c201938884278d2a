/*
 * Navigation action that, when invoked with a NavController, opens add-contact-phone, passing
 * null, the held className, and true as arguments.
 */
package com.pribelia.full.ui.main.contact

import androidx.navigation.NavController

import com.pribelia.full.extensions.navigateIfSafe

class OpenAddContactAction(private val className: String?) : (NavController) -> Unit {
    override fun invoke(it: NavController) {
        it.navigateIfSafe(
            ContactFragmentDirections.addContactPhone(
                null,
                className,
                true
            )
        )
    }
}
