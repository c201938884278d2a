/*
 * Navigation step from the media viewer to the forward-message dialog through
 * navigateIfSafeClearStack. It passes the nullable value, a fixed false flag and the file type.
 */
package com.pribelia.full.ui.main.group

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafeClearStack

internal class OpenForwardDialogNav(private val value: String?, private val fileType: Int) : (NavController) -> Unit {
    public override fun invoke(navController: NavController) {
        navController.navigateIfSafeClearStack(
            ViewMediaFragmentDirections.actionMediaFunctionToForwardMessageDialog(value, false, fileType),
        )
    }
}
