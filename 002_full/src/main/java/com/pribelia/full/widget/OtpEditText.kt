/*
 * Numeric edit text that gives keyboards the custom input connection and filters key presses in
 * onKey. onKey only runs where this view is registered as a key listener. It consumes Enter and
 * the key carrying the first character of ONE_UNPROCESSED_CHARACTER.
 */
package com.pribelia.full.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText

class OtpEditText : AppCompatEditText, View.OnKeyListener {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * A new connection is made on each call; the number input type replaces any type set in XML,
     * and fullEditor false is passed to the base connection.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        val conn = InputConnectionAccomodatingLatinIMETypeNullIssues(this, false)

        outAttrs.actionLabel = null
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER

        return conn
    }

    override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        // Non-down events are never consumed, so only the down event decides the outcome.
        if (keyEvent.action != KeyEvent.ACTION_DOWN) {
            return false
        }

        // Matches the key's unicode character against the first character of
        // ONE_UNPROCESSED_CHARACTER and consumes that key.
        if (keyEvent.unicodeChar == (EditableAccomodatingLatinIMETypeNullIssues.ONE_UNPROCESSED_CHARACTER[0]).code) {
            return true
        }

        // Enter is the only keycode consumed here; DEL and the digits return false, so normal
        // editing applies them.
        when (keyCode) {
            KeyEvent.KEYCODE_ENTER -> return true

            KeyEvent.KEYCODE_DEL -> return false

            KeyEvent.KEYCODE_0,
            KeyEvent.KEYCODE_1,
            KeyEvent.KEYCODE_2,
            KeyEvent.KEYCODE_3,
            KeyEvent.KEYCODE_4,
            KeyEvent.KEYCODE_5,
            KeyEvent.KEYCODE_6,
            KeyEvent.KEYCODE_7,
            KeyEvent.KEYCODE_8,
            KeyEvent.KEYCODE_9 ->
                return false
        }

        // Any other key is left to the default handling.
        return false
    }
}
