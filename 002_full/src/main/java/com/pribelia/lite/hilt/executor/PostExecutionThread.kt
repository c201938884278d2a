package com.pribelia.lite.hilt.executor

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Dispatchers the view models and repositories run their work on, injected so one place chooses them. */
@Singleton
class PostExecutionThread @Inject constructor() {
    /** Disk, database and network work. */
    val io: CoroutineDispatcher = Dispatchers.IO

    /** UI updates and callbacks to the screens. */
    val main: CoroutineDispatcher = Dispatchers.Main

    /** CPU work such as mapping and sorting. */
    val default: CoroutineDispatcher = Dispatchers.Default
}
