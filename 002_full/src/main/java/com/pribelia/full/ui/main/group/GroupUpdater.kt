/*
 * Passes an updated group on to the dialog's mainSdkViewModel, with no leave, navigation or
 * dismiss step.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.ui.group.NeGroup

class GroupUpdater(
    private val dialog: AddMemberDialog
) : (NeGroup) -> Unit {
    override fun invoke(it: NeGroup) {
        dialog.mainSdkViewModel.updateGroup(it)
    }
}
