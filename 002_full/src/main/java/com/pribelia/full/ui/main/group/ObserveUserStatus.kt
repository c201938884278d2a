package com.pribelia.full.ui.main.group

import kotlinx.coroutines.flow.collect

/**
 * Forwards each user-status event from the view model to the group adapter.
 */
internal suspend fun GroupFragment.observeUserStatus() {
    this.mainSdkViewModel.userStatus.events.collect {
        groupAdapter.updateStatus(it)
    }
}
