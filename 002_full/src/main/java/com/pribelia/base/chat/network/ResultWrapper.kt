package com.pribelia.base.chat.network

/**
 * Outcome of a request that can fail before reaching the server. NetworkError means no
 * connection; any other Failure carries the server's message.
 */
sealed class ResultWrapper<out T> {

    data class Success<out T>(val value: T) : ResultWrapper<T>()

    open class Failure(val message: String? = null) : ResultWrapper<Nothing>()

    class NetworkError(message: String? = null) : Failure(message)
}
