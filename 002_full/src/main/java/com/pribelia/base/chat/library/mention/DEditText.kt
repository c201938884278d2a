/*
 * Keeps mentions, which are text carrying a MentionSpan.Mention span, whole while the user edits.
 * onSelectionChanged moves a cursor that lands inside a mention to the mention's end. Deletion can
 * arrive in three ways: the onKeyDown key path, deleteSurroundingText from a soft keyboard, or
 * sendKeyEvent from a soft keyboard. All three first try deleteMentionBeforeCursor, and fall back
 * to normal deletion when it returns false.
 */
package com.pribelia.base.chat.library.mention

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText
import com.pribelia.base.chat.library.mention.common.MentionSpan

/**
 * Message input that keeps mentions whole: the cursor cannot be placed inside a mention, and
 * deleting backwards at the end of one removes the entire mention.
 */
class DEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        val editable = text ?: return
        // A selected range is left alone; only a plain cursor is adjusted.
        if (selStart != selEnd) return
        // A cursor inside a mention moves to the mention's end.
        editable.getSpans(selStart, selEnd, MentionSpan.Mention::class.java).forEach { span ->
            val start = editable.getSpanStart(span)
            val end = editable.getSpanEnd(span)
            // Example: a mention at 3..8 sends a cursor at 5 to 8, while 3 and 8 are its edges and
            // stay.
            if (selStart in (start + 1) until end) {
                setSelection(end)
                // setSelection calls back into this method with the cursor at the end, which no
                // longer matches.
                return
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && deleteMentionBeforeCursor()) return true
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val connection = super.onCreateInputConnection(outAttrs) ?: return null
        return object : InputConnectionWrapper(connection, true) {
            override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
                // Only a one-character backspace is intercepted; longer deletions go through
                // unchanged.
                if (beforeLength == 1 && afterLength == 0 && deleteMentionBeforeCursor()) return true
                return super.deleteSurroundingText(beforeLength, afterLength)
            }

            override fun sendKeyEvent(event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL &&
                    deleteMentionBeforeCursor()
                ) return true
                return super.sendKeyEvent(event)
            }
        }
    }

    /** Removes the mention that ends at the cursor; false when there is none. */
    private fun deleteMentionBeforeCursor(): Boolean {
        val editable: Editable = text ?: return false
        val cursor = selectionStart
        if (cursor <= 0 || cursor != selectionEnd) return false
        // getSpans also returns spans that merely touch the range, so keep only one ending exactly
        // at the cursor; "@Ann" at 0..4 with the cursor at 4 deletes 0..4.
        val span = editable.getSpans(cursor - 1, cursor, MentionSpan.Mention::class.java)
            .firstOrNull { editable.getSpanEnd(it) == cursor } ?: return false
        val start = editable.getSpanStart(span)
        editable.removeSpan(span)
        editable.delete(start, cursor)
        return true
    }
}
