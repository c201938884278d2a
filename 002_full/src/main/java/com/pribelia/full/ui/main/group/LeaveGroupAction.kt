/*
 * Decides how leaving a group proceeds, based on who owns it and how many members it has.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.ui.group.NeGroup

internal class LeaveGroupAction(
    private val ownerId: Long?,
    private val fragment: ChatInfoFragment,
    private val neGroup: NeGroup
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        // If the current user owns a group that has other members, they must hand over ownership
        // first; otherwise the user leaves or deletes the conversation, and LeaveGroupCallback
        // reports any errors.
        if ((ownerId != null) && (ownerId == fragment.preferencesHelperImpl.getUserId) &&
            (neGroup.members!!.size > 1)) {
            (fragment.viewModel as GroupViewModel).goToChangeOwnerBeforeLeaveGroup(neGroup)
        } else {
            (fragment.viewModel as GroupViewModel).leaveGroupOrDeleteConversation(
                neGroup,
                LeaveGroupCallback(fragment)
            )
        }
    }
}
