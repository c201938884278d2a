/*
 * A callback that passes each group it receives to the dialog's mainSdkViewModel through
 * updateGroup.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.ui.group.NeGroup

class AddMemberDialogSetupDoneClickBtn(private val dialog: AddMemberDialog) : (NeGroup) -> Unit {
    override fun invoke(group: NeGroup) {
        dialog.mainSdkViewModel.updateGroup(group)
    }
}
