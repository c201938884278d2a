/*
 * Opens the login destination from the profile screen via navigateIfSafe.
 */
package com.pribelia.full.ui.main.profile

import androidx.navigation.NavController

import com.pribelia.full.extensions.navigateIfSafe

internal fun onBackLogin(it: NavController) {
    it.navigateIfSafe(ProfileFragmentDirections.openLogin())
}
