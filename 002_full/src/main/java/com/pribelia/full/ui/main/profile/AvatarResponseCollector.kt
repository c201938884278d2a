/*
 * Handles the reply to the avatar profile update. On success it reloads the profile and passes
 * that reply to ProfileUpdateCollector; on failure it posts the upload result's message as an
 * error.
 */
package com.pribelia.full.ui.main.profile

import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.lite.repository.handlefile.UploadResult
import kotlinx.coroutines.flow.FlowCollector

class AvatarResponseCollector (private val viewModel: ProfileViewModel, private val uploadResult: UploadResult, private val observer: AvatarUploadObserver): FlowCollector<ApiResponse<String>> {
    override suspend fun emit(value: ApiResponse<String>) {
        if (value is ApiResponseSuccess) {
            viewModel.authRepository.getProfile(viewModel.authRepository.token, viewModel.authRepository.user?.id.toString())
                .collect (ProfileUpdateCollector(observer, viewModel))
        } else {
            // The message shown comes from the upload result, not from the failed response.
            viewModel.postErrorMsg(viewModel.updateAction, uploadResult.message)
        }
    }
}
