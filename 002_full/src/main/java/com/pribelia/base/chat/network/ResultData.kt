package com.pribelia.base.chat.network

/**
 * Outcome of a socket or storage call: a value, a failure reported by the server (with its
 * message, code and status), an exception thrown on the way, or a call still running.
 */
sealed class ResultData<out T> {

    data class Success<out T>(val data: T?) : ResultData<T>()

    /**
     * error defaults to message, so both names read the same text unless error is given. T is
     * the value type of the call that failed.
     */
    data class Failed<out T>(
        val message: String? = null,
        val code: Int? = null,
        val status: Int? = null,
        override val error: String? = message
    ) : ResultData<T>()

    data class Exception(val exception: Throwable?) : ResultData<Nothing>() {
        override val error: String?
            get() = exception?.message
    }

    object Loading : ResultData<Nothing>()

    /** True for Failed and Exception. */
    val isError: Boolean
        get() = this is Failed || this is Exception

    /** Text describing the failure, or null when there is none. */
    open val error: String?
        get() = null
}
