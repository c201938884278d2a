package com.pribelia.lite.repository.base

/**
 * Progress of a list load that reads the local store first and the server after:
 * [Loading], then [SuccessLocal] with the stored rows, then [SuccessMerged] with the rows after the
 * server's answer was stored, or [Error] with its [message].
 */
sealed class State<T> {
    class Loading<T> : State<T>()
    data class SuccessLocal<T>(val data: T) : State<T>()
    data class SuccessMerged<T>(val data: T) : State<T>()
    data class Error<T>(val message: String?) : State<T>()
}
