/*
 * When invoked with Unit, asks the fragment's GroupViewModel to delete the channel for the
 * captured group.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.ui.group.NeGroup

internal class DeleteChannelAction(
    private val fragment: GroupFragment,
    private val neGroup: NeGroup
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        (fragment.viewModel as GroupViewModel).deleteChannel(
            neGroup
        )
    }
}
