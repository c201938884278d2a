/*
 * After a successful profile update, fetches the profile again and passes that reply to
 * ProfileCollector. A failed update posts its message as the update action's error instead.
 */
package com.pribelia.full.ui.main.profile

import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.base.chat.network.ApiResponseSuccess
import kotlinx.coroutines.flow.FlowCollector

class UpdateProfileCollector(private val model: ProfileViewModel)
    :   FlowCollector<ApiResponse<String>> {
    override suspend fun emit(response: ApiResponse<String>) {
        if (response is ApiResponseSuccess) {
            model.authRepository.getProfile(model.authRepository.token, model.authRepository.user?.id.toString())
                .collect(ProfileCollector(model))
        } else {
            model.postErrorMsg(model.updateAction, response.message)
        }
    }
}
