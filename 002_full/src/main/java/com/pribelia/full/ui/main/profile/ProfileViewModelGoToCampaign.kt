/*
 * Opens the referral destination from the profile screen, the same target as gotoReferral.
 */
package com.pribelia.full.ui.main.profile

import androidx.navigation.NavController

import com.pribelia.full.extensions.navigateIfSafe

internal fun goToCampaign(it: NavController) {
    it.navigateIfSafe(ProfileFragmentDirections.openReferral())
}
