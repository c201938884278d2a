package com.pribelia.base.chat.logger

/**
 * What Logger.t returns: the same log calls, written under the tag given to t.
 */
interface Printer {
    fun d(message: String?)

    fun e(message: String?)
}
