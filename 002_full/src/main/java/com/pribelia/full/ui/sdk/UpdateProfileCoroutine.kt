package com.pribelia.full.ui.sdk

import com.pribelia.lite.entity.ui.user.NeUser

/**
 * Sends the host's user name and avatar to the server; UpdateProfileEmitter runs the callback
 * after the response, whatever its result.
 */
internal suspend fun updateProfileCoroutine(
    neUser: NeUser,
    core: NetAloSdkCore,
    callbackUpdateProfile: () -> Unit
) {
    core.authRepository.updateProfile(neUser.username, neUser.avatar)
        .collect(UpdateProfileEmitter(callbackUpdateProfile))
}
