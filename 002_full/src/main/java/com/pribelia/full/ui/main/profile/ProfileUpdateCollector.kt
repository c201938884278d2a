/*
 * Handles the reloaded profile after an avatar change. On success it pushes the repository's
 * current user into viewModel.user and marks updateAction as succeeded. Otherwise it posts the
 * response's own message as an error on updateAction.
 */
package com.pribelia.full.ui.main.profile

import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.lite.network.model.response.GetProfileResponse
import kotlinx.coroutines.flow.FlowCollector

class ProfileUpdateCollector(private val observer: AvatarUploadObserver, private val viewModel: ProfileViewModel): FlowCollector<ApiResponse<GetProfileResponse>> {
    override suspend fun emit(value: ApiResponse<GetProfileResponse>) {
        // update UI
        if (value is ApiResponseSuccess) {
            viewModel.user.update(viewModel.authRepository.user)
            with(viewModel) { updateAction.postSuccess() }
        } else {
            viewModel.postErrorMsg(viewModel.updateAction, value.message)
        }
    }
}
