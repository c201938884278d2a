package com.pribelia.base.chat.android_utils

import androidx.annotation.StringRes

/**
 * String resources and text clean-up for the SDK.
 */
object StringUtils {

    /** The string resId of the application, formatted with formatArgs when there are any. */
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String {
        val resources = Utils.getApp().resources
        return if (formatArgs.isEmpty()) resources.getString(resId)
        else resources.getString(resId, *formatArgs)
    }

    /**
     * Prepares text before it is sent to the server. Control characters are removed except tab,
     * line feed and carriage return; the Unicode line and paragraph separators become line feeds.
     * Plain text (isText) is also trimmed, while JSON attachments keep their surrounding
     * whitespace. Null stays null.
     */
    fun handleSpecialChar(text: String?, isText: Boolean = true): String? {
        if (text == null) return null
        val builder = StringBuilder(text.length)
        for (c in text) {
            when {
                c == '\u2028' || c == '\u2029' -> builder.append('\n')
                c == '\t' || c == '\n' || c == '\r' -> builder.append(c)
                Character.isISOControl(c) -> Unit
                else -> builder.append(c)
            }
        }
        return if (isText) builder.toString().trim() else builder.toString()
    }
}
