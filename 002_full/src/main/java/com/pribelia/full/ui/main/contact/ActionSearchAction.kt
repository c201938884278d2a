package com.pribelia.full.ui.main.contact

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.user.NeUser

/**
 * Opens the add-contact screen from a search result, filled with [neContact]; [className] says
 * which screen asked.
 */
class ActionSearchAction(private val neContact: NeUser, private val className: String?) : (NavController) -> Unit {
    override fun invoke(it: NavController) {
        it.navigateIfSafe(ContactSearchFragmentDirections.addContactPhone(neContact, className))
    }
}
