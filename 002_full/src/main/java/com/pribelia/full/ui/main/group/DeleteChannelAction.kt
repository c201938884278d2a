/*
 * Delete action that asks the fragment's GroupViewModel to delete the given group's channel,
 * ignoring its Unit argument.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.ui.group.NeGroup

internal class DeleteChannelAction(
    private val fragment: EditInfoFragment,
    private val neGroup: NeGroup,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        (fragment.viewModel as GroupViewModel).deleteChannel(neGroup)
    }
}
