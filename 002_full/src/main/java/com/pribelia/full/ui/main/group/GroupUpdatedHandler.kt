package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.ui.group.NeGroup

class GroupUpdatedHandler(
    private val dialog: AddMemberDialog
) : (NeGroup) -> Unit {
    override fun invoke(it: NeGroup) {
        dialog.mainSdkViewModel.updateGroup(it)
        // With isLeave set, the leave or delete step follows and the group list shows; otherwise the
        // dialog closes.
        if (dialog.isLeave) {
            dialog.viewModel.leaveGroupOrDeleteConversation(dialog.neGroup)
            dialog.viewModel.navActionLeaveOrRemoveGroup()
        } else {
            dialog.viewModel.onBack()
            dialog.dismiss()
        }
    }
}
