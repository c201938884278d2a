package com.pribelia.base.chat.network

import com.pribelia.base.chat.logger.Logger
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Base of the SDK's repositories. Coroutines started with getHandlerError() in their context log
 * an uncaught exception instead of crashing the app.
 */
abstract class BaseRepository {

    private val handlerError = CoroutineExceptionHandler { _, throwable ->
        Logger.e("${javaClass.simpleName}: ${throwable.message}")
    }

    fun getHandlerError(): CoroutineExceptionHandler = handlerError
}
