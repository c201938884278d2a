/*
 * From the block list screen, opens the add-user-to-block-list destination via navigateIfSafe.
 */
package com.pribelia.full.ui.main.profile

import androidx.navigation.NavController

import com.pribelia.full.extensions.navigateIfSafe

internal fun goToAddBlock(nav: NavController) {
    nav.navigateIfSafe(BlockListFragmentDirections.addUserToBlockList())
}
