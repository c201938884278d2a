package com.pribelia.base.chat.network

/**
 * Successful response; data is the parsed body, which may be null for an empty body.
 */
class ApiResponseSuccess<T>(
    override val data: T?,
    override val message: String? = null
) : ApiResponse<T>()
