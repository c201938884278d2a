/*
 * Navigation step from chat info to the QR code generation screen. It passes the group and its
 * optional link string, which may be null.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.group.NeGroup

internal class OpenQrCodeDialogNav(private val neGroup: NeGroup, private val groupLink: String?) :
    (NavController) -> Unit {
    public override fun invoke(navController: NavController) {
        navController.navigateIfSafe(ChatInfoFragmentDirections.generateQrCode(neGroup, groupLink))
    }
}
