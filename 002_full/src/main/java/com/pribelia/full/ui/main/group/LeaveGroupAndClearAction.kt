/*
 * Clears the group's cached messages, then leaves the group or deletes its conversation. Success
 * is ignored, and errors appear as a snack bar.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.CallbackResult

internal class LeaveGroupAndClearAction(
    private val neGroup: NeGroup,
    private val fragment: GroupFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // This step is skipped when the group has no id, but the leave request still runs.
        neGroup.id?.let { fragment.mainSdkViewModel.clearCacheMessagesByGroupId(it) }
        (fragment.viewModel as GroupViewModel).leaveGroupOrDeleteConversation(
            neGroup = neGroup,
            callbackResult = object : CallbackResult<String> {
                override fun callBackSuccess(result: String) {

                }

                override fun callBackError(error: String?) {
                    fragment.showSnackBar(error)
                }
            }
        )
    }
}
