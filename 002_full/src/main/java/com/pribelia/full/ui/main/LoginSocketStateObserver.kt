/*
 * Waits for socket logins and then joins the group from a pending deep-link token, if one is
 * stored.
 */
package com.pribelia.full.ui.main

import com.pribelia.lite.define.SocketState

class LoginSocketStateObserver(private val viewModel: MainSdkViewModel) {
    suspend fun observe() {
        viewModel.getIOSocket.flowState.collect {
            if (it == SocketState.LOGIN_SUCCESS) {
                viewModel.getPreferences.deepLinkToken.value?.let { token ->
                    viewModel.joinGroupWithDeepLink(token)
                    // Clearing the token means a later LOGIN_SUCCESS does not join the same group
                    // again.
                    viewModel.getPreferences.setDeepLinkToken(null)
                }
            }
        }
    }
}
