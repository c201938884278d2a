package com.pribelia.base.chat.logger

/**
 * What Logger.t returns: the same log calls, written under the tag given to t. A message with
 * format specifiers ("%s") is formatted with args; other args are appended after a space.
 */
interface Printer {
    fun d(message: String?, vararg args: Any?)

    fun e(message: String?, vararg args: Any?)
}
