/*
 * When invoked, clears the group's cached messages when its id is non-null, then asks the view
 * model to leave the group or delete the conversation.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.CallbackResult

internal class LeaveGroupAction(
    private val neGroup: NeGroup,
    private val groupFragment: GroupFragment
) : (Unit) -> Unit {
    override fun invoke(p1: (Unit)) {
        neGroup.id?.let { groupFragment.mainSdkViewModel.clearCacheMessagesByGroupId(it) }
        groupFragment.viewModel.leaveGroupOrDeleteConversation(
            neGroup,
            object : CallbackResult<Boolean> {
                override fun callBackSuccess(result: Boolean) {
                }

                override fun callBackError(error: String?) {
                }
            }
        )
    }
}
