/*
 * Passes along only successful profile API responses, which it logs at error level together with
 * the response; any other response is ignored without any effect.
 */
package com.pribelia.full.ui.main

import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.lite.network.model.response.GetProfileResponse
import kotlinx.coroutines.flow.FlowCollector

internal object GetProfileCollector : FlowCollector<ApiResponse<GetProfileResponse>> {
	override suspend fun emit(response: ApiResponse<GetProfileResponse>) {
		if (response is ApiResponseSuccess) {
			Logger.e("get profile successful$response")
		}
	}
}
