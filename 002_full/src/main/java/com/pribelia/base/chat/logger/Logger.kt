package com.pribelia.base.chat.logger

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Log entry point of the SDK. Lines go to every adapter added with addLogAdapter whose
 * isLoggable accepts them; with no adapter nothing is written.
 */
object Logger {

    private val adapters = CopyOnWriteArrayList<AndroidLogAdapter>()

    /** Tag set by t for the next line of the calling thread only. */
    private val oneShotTag = ThreadLocal<String?>()

    private val printer = object : Printer {
        override fun d(message: String?, vararg args: Any?) = log(Log.DEBUG, message, args)

        override fun e(message: String?, vararg args: Any?) = log(Log.ERROR, message, args)
    }

    fun addLogAdapter(adapter: AndroidLogAdapter) {
        adapters.add(adapter)
    }

    /**
     * Returns a printer whose next line is written under tag; later lines use no tag again.
     */
    fun t(tag: String?): Printer {
        oneShotTag.set(tag)
        return printer
    }

    fun d(message: String?, vararg args: Any?) = printer.d(message, *args)

    fun e(message: String?, vararg args: Any?) = printer.e(message, *args)

    private fun log(priority: Int, message: String?, args: Array<out Any?>) {
        val tag = oneShotTag.get()
        oneShotTag.remove()
        val text = when {
            args.isEmpty() -> message ?: "null"
            message != null && message.contains('%') -> try {
                String.format(message, *args)
            } catch (e: java.util.IllegalFormatException) {
                message + " " + args.joinToString(" ")
            }
            else -> message + " " + args.joinToString(" ")
        }
        for (adapter in adapters) {
            if (adapter.isLoggable(priority, tag)) adapter.log(priority, tag, text)
        }
    }
}
