/*
 * Drives the fragment's empty view from screen-state events emitted by the view model.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.base.chat.type.ScreenState
import com.pribelia.full.databinding.FragmentGroupBinding
import kotlinx.coroutines.flow.collect

internal suspend fun GroupFragment.observeGroupScreenState() {
    this.mainSdkViewModel.groupScreenState.events.collect {
        if (it.state == ScreenState.EMPTY) {
            // EMPTY shows the placeholder only if the adapter has no groups, keeping displayed
            // items visible.
            if (this.groupAdapter.getData.isEmpty()) {
                (binding as FragmentGroupBinding).emptyView.setEmptyState()
            }
        } else {
            (binding as FragmentGroupBinding).emptyView.setScreenState(it)
        }
    }
}
