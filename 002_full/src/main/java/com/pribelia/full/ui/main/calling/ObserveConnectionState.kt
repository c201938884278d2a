package com.pribelia.full.ui.main.calling

import com.pribelia.lite.webRTC.service.outcome.OutcomeService
import kotlinx.coroutines.flow.collect

internal suspend fun OutComeActivity.observeConnectionState() {
    mainSdkViewModel.isConnectSocket().state.collect {
        val networkType = preferencesHelperImpl.getNetworkChange()
        // No recorded network change means nothing to renegotiate, whatever the socket state.
        if (networkType != null) {
            // Renegotiate the call once the socket is back on a different network
            if (networkType != oldNetworkType && it) {
                OutcomeService.getInstance().createOffer(true)
            }
        }
    }
}
