package com.pribelia.base.chat.library.mention.common

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import com.pribelia.base.chat.util.getThemeColor

/**
 * Builds the coloured text of a mention ("@Name") for a message being written. A mention is
 * marked with a Mention span, so DEditText can treat it as one unit.
 */
object MentionSpan {

    /** Colour span that marks its text as one mention. */
    class Mention(@ColorInt color: Int) : ForegroundColorSpan(color)

    /** text coloured with color, a colour value or colour resource id. */
    fun build(text: String, color: Int): Spannable {
        val spannable = SpannableString(text)
        spannable.setSpan(
            Mention(getThemeColor(color)), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }
}
