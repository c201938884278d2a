/*
 * Each secret-group deletion event from the view model triggers a fresh group sync.
 */
package com.pribelia.full.ui.main.group

import kotlinx.coroutines.flow.collect

internal suspend fun GroupFragment.observeDeleteSecretGroup() {
    this.mainSdkViewModel.deleteSecretGroup.events.collect {
        mainSdkViewModel.syncGroup()
    }
}
