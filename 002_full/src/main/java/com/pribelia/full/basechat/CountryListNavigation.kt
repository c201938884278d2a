/*
 * Stateless navigation step that opens the country list through the login screen's directions via
 * navigateIfSafe.
 */
package com.pribelia.full.basechat

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.full.ui.login.LoginFragmentDirections

internal object CountryListNavigation : (NavController) -> Unit {
    override fun invoke(navController: NavController) {
        navController.navigateIfSafe(LoginFragmentDirections.openCountryList())
    }
}
