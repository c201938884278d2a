/*
 * Offers the add-contact dialog's single outgoing navigation, an argument-free action to the
 * country list.
 */
package com.pribelia.full.ui.main.contact

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pribelia.full.R

class AddContactDialogDirections private constructor() {
    companion object {
        fun openCountryList(): NavDirections =
            ActionOnlyNavDirections(R.id.open_country_list)
    }
}
