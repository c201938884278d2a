package com.pribelia.base.chat.network

/**
 * Failed response: message explains the failure and code is the HTTP status when one was
 * received.
 */
class ApiResponseError<T>(
    override val message: String?,
    val code: Int? = null
) : ApiResponse<T>() {
    override val data: T? = null

    override val errorCode: Int? get() = code
}
