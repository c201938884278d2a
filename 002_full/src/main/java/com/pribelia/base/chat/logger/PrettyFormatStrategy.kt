package com.pribelia.base.chat.logger

import android.util.Log

/**
 * Writes each message to logcat under one fixed tag, prefixed with the calling thread's name.
 * Messages longer than logcat accepts are split into chunks of CHUNK_SIZE characters. A call tag
 * given through Logger.t is appended to the fixed tag, as in "PribeliaSDK-_CallingViewModel".
 */
class PrettyFormatStrategy private constructor(private val tag: String) : FormatStrategy {

    override fun log(priority: Int, tag: String?, message: String) {
        val fullTag = if (tag.isNullOrEmpty() || tag == this.tag) this.tag else "${this.tag}-$tag"
        val text = "[${Thread.currentThread().name}] $message"
        var start = 0
        while (start < text.length) {
            val end = minOf(text.length, start + CHUNK_SIZE)
            Log.println(priority, fullTag, text.substring(start, end))
            start = end
        }
        if (text.isEmpty()) Log.println(priority, fullTag, "")
    }

    /**
     * Collects the settings of a PrettyFormatStrategy; only the tag can be set.
     */
    class Builder internal constructor() {
        private var tag: String = DEFAULT_TAG

        fun tag(tag: String?): Builder {
            this.tag = tag ?: DEFAULT_TAG
            return this
        }

        fun build(): PrettyFormatStrategy = PrettyFormatStrategy(tag)
    }

    companion object {
        private const val DEFAULT_TAG = "PRETTY_LOGGER"

        /** Logcat drops the rest of a line above about 4000 bytes. */
        private const val CHUNK_SIZE = 4000

        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
