/*
 * When invoked with Unit, asks GroupViewModel to leave the captured group or delete its
 * conversation, and reports the outcome through a LeaveGroupCallback.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.ui.group.NeGroup

internal class LeaveGroupAction(
    private val fragment: GroupFragment,
    private val neGroup: NeGroup
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        (fragment.viewModel as GroupViewModel).leaveGroupOrDeleteConversation(
            neGroup,
            LeaveGroupCallback(fragment)
        )
    }
}
