/*
 * Logs each profile-update response as success or failure when logging is enabled, then runs the
 * callback.
 */
package com.pribelia.full.ui.sdk

import com.pribelia.base.chat.app.isShowLog
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.base.chat.network.ApiResponseSuccess
import kotlinx.coroutines.flow.FlowCollector

class UpdateProfileEmitter(
    private val callbackUpdateProfile: () -> Unit
) : FlowCollector<ApiResponse<String>> {

    override suspend fun emit(response: ApiResponse<String>) {
        when (response) {
            is ApiResponseSuccess -> {
                if (isShowLog()) Logger.e("updateProfileSuccess=$response")
            }

            else -> {
                if (isShowLog()) Logger.e("updateProfileFail=$response")
            }
        }
        // Runs after every response, success or not, so the callback alone does not tell the
        // caller the outcome.
        callbackUpdateProfile()
    }

}
