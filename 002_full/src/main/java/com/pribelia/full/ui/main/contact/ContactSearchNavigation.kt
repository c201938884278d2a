/*
 * Navigates from contact search to the add-contact-phone screen via navigateIfSafe, passing the
 * contact, a class name and false.
 */
package com.pribelia.full.ui.main.contact

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.user.NeUser

/**
 * Captures its arguments so the action can run later with a NavController.
 */
internal class ContactSearchNavigation(
    private val neContact: NeUser,
    private val className: String
) : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        // The fourth argument of addContactPhone keeps its default value
        navController.navigateIfSafe(
            ContactSearchFragmentDirections.addContactPhone(
                neContact, className, false
            )
        )
    }
}
