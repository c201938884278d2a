package com.pribelia.base.chat.android_utils

import java.io.PrintWriter
import java.io.StringWriter

/**
 * Reports uncaught exceptions. The report goes to the listener first and then to the handler
 * that was installed before, so the crash still ends the app as usual.
 */
object CrashUtils {

    private var installed = false

    /**
     * Installs the reporting handler once; crashInfo is the thread name and stack trace.
     */
    fun init(onCrash: (crashInfo: String) -> Unit) {
        if (installed) return
        installed = true
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            val trace = StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }
            try {
                onCrash("Thread: ${thread.name}\n$trace")
            } finally {
                previous?.uncaughtException(thread, throwable)
            }
        }
    }
}
