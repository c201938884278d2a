/*
 * Reacts to each logout result: a failure is posted as a one-time screen error, and a success is
 * only logged. In both cases the same teardown follows, ending with callbackSuccess on the
 * post-execution main context.
 */
package com.pribelia.full.ui.main

import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.lite.repository.module.GroupModule

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class LogoutCollector(
	private val viewModel: MainSdkViewModel,
	private val callbackSuccess: () -> Unit
	) : FlowCollector<ApiResponse<String>> {

	override suspend fun emit(value: ApiResponse<String>) {
		when (value) {
			is ApiResponseSuccess -> {
				Logger.e("logout:callbackSuccess")
			}

			else -> {
				viewModel.postErrorOnce(viewModel.screenStateError, value.message)
			}
		}

		// clear the FCM token on the server
		viewModel.socketRepository.let {
			it.unregisterFcm(viewModel.getPreferences.getUserId, viewModel.getPreferences.token) }
		viewModel.socketRepository.clearData()
		viewModel.socketRepository.disConnectSocket()
		GroupModule.clearData()
		// reset the ignore-option update flag
		viewModel.getPreferences.userIgnoreOptionUpdate = false
		// This runs after all the teardown above, even when logout failed, so callers must not
		// treat it as proof of success.
		withContext(viewModel.getPostExecutionThread.main) {
			callbackSuccess()
		}
	}
}
