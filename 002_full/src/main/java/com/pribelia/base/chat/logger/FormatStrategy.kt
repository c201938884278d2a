package com.pribelia.base.chat.logger

/**
 * Decides how one log line is laid out and where it is written.
 */
interface FormatStrategy {
    fun log(priority: Int, tag: String?, message: String)
}
