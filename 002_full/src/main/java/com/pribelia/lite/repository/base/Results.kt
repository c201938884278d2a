package com.pribelia.lite.repository.base

import com.pribelia.base.chat.network.ApiResponse
import com.pribelia.base.chat.network.ApiResponseError
import com.pribelia.base.chat.network.ApiResponseSuccess
import com.pribelia.base.chat.network.ResultData

/** A successful socket or REST result carrying [data]. */
internal fun <T> resultSuccess(data: T): ResultData<T> = ResultData.Success(data)

/** A refused or failed call: [message] is the server's reason, [code] its error code. */
internal fun <T> resultFailed(message: String?, code: Int? = null): ResultData<T> =
    ResultData.Failed(message = message, code = code)

/** A successful REST response carrying [data]. */
internal fun <T> apiSuccess(data: T): ApiResponse<T> = ApiResponseSuccess(data)

/** A failed REST response with the server's [message]. */
internal fun <T> apiError(message: String?): ApiResponse<T> = ApiResponseError(message)
