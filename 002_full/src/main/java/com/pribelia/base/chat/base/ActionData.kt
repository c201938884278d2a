package com.pribelia.base.chat.base

import com.pribelia.base.chat.type.Result

/**
 * State of one user action: running, succeeded with optional data, or failed with a message.
 */
data class ActionData<T>(
    val result: Result,
    val data: T? = null,
    val message: String? = null
)
