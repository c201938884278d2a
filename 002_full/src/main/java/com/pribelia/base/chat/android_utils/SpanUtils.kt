package com.pribelia.base.chat.android_utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.QuoteSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Builds styled text piece by piece. A style call applies to the last appended piece; style
 * calls made before the first append apply to the first piece. create() returns the text and,
 * for a builder made with with(textView), also shows it in that view.
 */
class SpanUtils() {

    private var textView: TextView? = null

    private val builder = SpannableStringBuilder()

    private var segmentStart = 0

    private val pendingSpans = mutableListOf<Any>()

    private constructor(textView: TextView) : this() {
        this.textView = textView
    }

    fun append(text: CharSequence?): SpanUtils {
        if (builder.isNotEmpty()) applyPending()
        segmentStart = builder.length
        builder.append(text ?: "")
        return this
    }

    fun setBold(): SpanUtils {
        pendingSpans.add(StyleSpan(Typeface.BOLD))
        return this
    }

    fun setForegroundColor(@ColorInt color: Int): SpanUtils {
        pendingSpans.add(ForegroundColorSpan(color))
        return this
    }

    /** Draws a quote stripe of color at the start of the piece's lines. */
    fun setQuoteColor(@ColorInt color: Int): SpanUtils {
        pendingSpans.add(QuoteSpan(color))
        return this
    }

    fun create(): SpannableStringBuilder {
        applyPending()
        textView?.text = builder
        return builder
    }

    private fun applyPending() {
        val end = builder.length
        if (end > segmentStart) {
            for (span in pendingSpans) {
                builder.setSpan(span, segmentStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        pendingSpans.clear()
    }

    companion object {
        /** A builder whose create() also sets the text of textView. */
        @JvmStatic
        fun with(textView: TextView): SpanUtils = SpanUtils(textView)
    }
}
