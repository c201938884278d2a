package com.pribelia.lite.util

/**
 * Result callback of the asynchronous calls: [callBackSuccess] with the value, or
 * [callBackError] with a message (null when there is none). Both do nothing by default,
 * so a caller overrides only the outcomes it handles. The callback only consumes values, so a
 * callback of `T?` serves where one of `T` is expected.
 */
interface CallbackResult<in T> {
    fun callBackSuccess(result: T) {}

    fun callBackError(error: String? = null) {}
}
