/*
 * Suspends while collecting socket connection states and shows each one on the toolbar's
 * connection indicator.
 */
package com.pribelia.full.ui.main.group

import kotlinx.coroutines.flow.collect

internal suspend fun GroupFragment.collectConnectState() {
    mainSdkViewModel.isConnectSocket().state.collect { isConnect ->
        binding.toolbar.setCheckConnection(isConnect)
    }
}
