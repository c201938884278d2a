/*
 * Finishes a profile update once the fresh profile arrives, marking the update action as succeeded
 * or failed on the view model.
 */
package com.pribelia.full.ui.main.profile

import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.lite.network.model.response.GetProfileResponse
import kotlinx.coroutines.flow.FlowCollector

class ProfileCollector(private val model: ProfileViewModel)
    :   FlowCollector<ApiResponse<GetProfileResponse>> {
    override suspend fun emit(response: ApiResponse<GetProfileResponse>) {
        if (response is ApiResponseSuccess) {
            // Takes the user from the repository rather than from the response payload.
            model.user.update(model.authRepository.user)
            model.postSuccess(model.updateAction)
        } else {
            model.postErrorMsg(model.updateAction, response.message)
        }
    }
}
