/*
 * Refreshes the profile through the repository and, on each success emission, pushes the
 * repository's current user into user.
 */
package com.pribelia.full.ui.main.profile

import com.pribelia.base.chat.network.ApiResponseSuccess

internal suspend fun ProfileViewModel.loadProfile() {
    // With no user, the id sent is the text null.
    authRepository.getProfile(authRepository.token, authRepository.user?.id.toString())
        .collect {
            when (it) {
                is ApiResponseSuccess<*> -> {
                    user.update(authRepository.user)
                }

                else -> {}
            }
        }

}
