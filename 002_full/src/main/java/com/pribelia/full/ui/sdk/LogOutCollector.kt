package com.pribelia.full.ui.sdk

import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.lite.repository.module.GroupModule
import kotlinx.coroutines.flow.FlowCollector

/**
 * Ends the host's logout: whatever the server answered, the device's FCM token is unregistered,
 * the local data is cleared and the socket is closed, as MainSdkViewModel's LogoutCollector does.
 */
internal fun logOutCollector(core: NetAloSdkCore): FlowCollector<ApiResponse<String>> =
    FlowCollector { response ->
        if (response is ApiResponseSuccess) {
            Logger.e("logOut:success")
        } else {
            Logger.e("logOut:failed=${response.message}")
        }
        // Unregistering goes through the session, so it runs before the data is cleared.
        core.socketRepository.unregisterFcm(core.getPreferences.getUserId, core.getPreferences.token)
        core.socketRepository.clearData()
        core.socketRepository.disConnectSocket()
        GroupModule.clearData()
        core.getPreferences.userIgnoreOptionUpdate = false
    }
