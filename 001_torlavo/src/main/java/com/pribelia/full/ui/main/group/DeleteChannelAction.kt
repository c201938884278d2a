/*
 * When invoked, clears cached messages for the group's id when it is non-null, then asks the
 * fragment's view model to delete the channel.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.ui.group.NeGroup

internal class DeleteChannelAction(
    private val neGroup: NeGroup,
    private val groupFragment: GroupFragment
) : (Unit) -> Unit {
    override fun invoke(p1: (Unit)) {
        neGroup.id?.let { groupFragment.mainSdkViewModel.clearCacheMessagesByGroupId(it) }
        groupFragment.viewModel.deleteChannel(neGroup)
    }
}
