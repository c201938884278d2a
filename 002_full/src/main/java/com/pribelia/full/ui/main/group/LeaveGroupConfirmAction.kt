/*
 * Shows a leave-group confirmation dialog. On OK, it clears the group's cached messages and asks
 * GroupViewModel to change the owner before leaving the group.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.full.R
import com.pribelia.full.utils.DialogUtil
import com.pribelia.lite.entity.ui.group.NeGroup

internal class LeaveGroupConfirmAction(
    private val fragment: GroupFragment,
    private val neGroup: NeGroup
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // The empty lambda makes cancel a no-op. The dialog uses the fragment's theme helper, and
        // nothing happens until the user confirms.
        DialogUtil.showMessage(
            context = fragment.requireContext(),
            title = R.string.leave_group,
            message = R.string.owner_leave_group_confirm,
            okLabel = R.string.leave_group,
            cancelLabel = R.string.str_cancel,
            okFunc = {
                neGroup.id?.let { groupId -> fragment.mainSdkViewModel.clearCacheMessagesByGroupId(groupId) }
                (fragment.viewModel as GroupViewModel).goToChangeOwnerBeforeLeaveGroup(
                    neGroup,
                    true
                )
            }, {}, false, false, false, fragment.themeHelperImpl, null
        )
    }
}
