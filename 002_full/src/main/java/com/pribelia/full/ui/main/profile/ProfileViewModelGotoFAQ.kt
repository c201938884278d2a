/*
 * Opens the shared FAQ-and-terms destination with argument true, while gotoTermOfUser passes
 * false.
 */
package com.pribelia.full.ui.main.profile

import androidx.navigation.NavController

import com.pribelia.full.extensions.navigateIfSafe

internal fun gotoFAQ(it: NavController) {
    it.navigateIfSafe(ProfileFragmentDirections.openFaqAndTermOfUsers(true))
}
