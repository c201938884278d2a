/*
 * Opens the shared FAQ-and-terms destination with argument false, while gotoFAQ passes true.
 */
package com.pribelia.full.ui.main.profile

import androidx.navigation.NavController

import com.pribelia.full.extensions.navigateIfSafe

internal fun gotoTermOfUser(it: NavController) {
    it.navigateIfSafe(ProfileFragmentDirections.openFaqAndTermOfUsers(false))
}
