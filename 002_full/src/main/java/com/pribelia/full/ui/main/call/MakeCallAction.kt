/*
 * Navigation action that holds a group and a video flag from construction and, when invoked with a
 * NavController, passes both to the makeCall destination through navigateIfSafe.
 */
package com.pribelia.full.ui.main.call

import androidx.navigation.NavController
import com.pribelia.full.extensions.navigateIfSafe
import com.pribelia.lite.entity.ui.group.NeGroup

internal class MakeCallAction(
    private val group: NeGroup, private val isVideoEnable: Boolean
) : Function1<NavController, Unit> {
    override fun invoke(navController: NavController) {
        navController.navigateIfSafe(
            NewCallDialogDirections.makeCall(group, isVideoEnable)
        )
    }
}
