package com.pribelia.base.chat.logger

/**
 * Hands every log line to its FormatStrategy. Subclasses override isLoggable to filter lines,
 * for example to log only in debug builds.
 */
open class AndroidLogAdapter(private val formatStrategy: FormatStrategy) {

    open fun isLoggable(priority: Int, tag: String?): Boolean = true

    open fun log(priority: Int, tag: String?, message: String) {
        formatStrategy.log(priority, tag, message)
    }
}
