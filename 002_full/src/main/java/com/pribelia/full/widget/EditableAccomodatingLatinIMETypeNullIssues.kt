package com.pribelia.full.widget

import android.text.SpannableStringBuilder

/**
 * The input buffer behind [InputConnectionAccomodatingLatinIMETypeNullIssues]. It never becomes
 * empty: deleting everything leaves the placeholder [ONE_UNPROCESSED_CHARACTER], and new text
 * replaces the placeholder, so keyboards that only send a backspace while there is text always
 * have something to delete.
 */
class EditableAccomodatingLatinIMETypeNullIssues(source: CharSequence) : SpannableStringBuilder(source) {

    override fun replace(start: Int, end: Int, tb: CharSequence, tbstart: Int, tbend: Int): SpannableStringBuilder {
        return when {
            tbend > tbstart -> {
                // New text takes the placeholder's place.
                super.replace(0, length, "", 0, 0)
                super.replace(0, 0, tb, tbstart, tbend)
            }
            end > start -> {
                // A deletion leaves just the placeholder.
                super.replace(0, length, "", 0, 0)
                super.replace(0, 0, ONE_UNPROCESSED_CHARACTER, 0, ONE_UNPROCESSED_CHARACTER.length)
            }
            else -> super.replace(start, end, tb, tbstart, tbend)
        }
    }

    companion object {
        /** The placeholder character; key events carrying it are ignored by the OTP field. */
        const val ONE_UNPROCESSED_CHARACTER = "/"
    }
}
