package com.pribelia.base.chat.network

/**
 * Response of a REST call: ApiResponseSuccess with the body, or ApiResponseError with the
 * server's or the client's error message.
 */
sealed class ApiResponse<T> {
    abstract val data: T?
    abstract val message: String?

    /** HTTP status of a failed response; null for a success or when no status was received. */
    open val errorCode: Int? get() = null
}
