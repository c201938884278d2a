package com.pribelia.base.chat.type

/**
 * State of an action bound to a button: running, finished well, or failed.
 */
enum class Result {
    DOING,
    SUCCESS,
    FAIL
}
