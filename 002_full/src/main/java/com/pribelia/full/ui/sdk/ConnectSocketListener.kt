package com.pribelia.full.ui.sdk

import com.pribelia.base.chat.logger.Logger
import com.pribelia.lite.entity.ui.user.NeUser

/**
 * Listener for the socket connect started by setNetAloUser. Once the socket is up, the user's
 * name and avatar are sent to the server and the FCM token is registered; a failed connect is
 * only logged.
 */
internal fun connectSocketListener(
    core: NetAloSdkCore,
    neUser: NeUser?,
    callbackUpdateProfile: () -> Unit
): (Boolean) -> Unit = { isConnected ->
    Logger.e("setNetAloUser:connectSocket==$isConnected")
    if (isConnected) {
        core.updateProfile(neUser, callbackUpdateProfile)
        core.initFirebase()
    }
}
