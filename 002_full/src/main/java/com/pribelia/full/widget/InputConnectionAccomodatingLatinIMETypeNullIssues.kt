/*
 * Input connection whose editable never stays empty: an empty buffer is refilled with
 * ONE_UNPROCESSED_CHARACTER and the cursor is placed after it. A one-character backward delete
 * from the keyboard is turned into a DEL key press.
 */
package com.pribelia.full.widget

import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection

class InputConnectionAccomodatingLatinIMETypeNullIssues(
    targetView: View?,
    fullEditor: Boolean
) :
    BaseInputConnection(targetView, fullEditor) {
    var myEditable: Editable? = null
    /**
     * Created lazily on the first call. For example, once a delete empties it, length 0 triggers
     * the refill, which leaves length 1 with the selection at index 1.
     */
    override fun getEditable(): Editable {
        if (myEditable == null) {
            myEditable =
                EditableAccomodatingLatinIMETypeNullIssues(EditableAccomodatingLatinIMETypeNullIssues.ONE_UNPROCESSED_CHARACTER)
            Selection.setSelection(myEditable as Spannable, 1)
        } else if (myEditable!!.length == 0) {
            myEditable!!.append(EditableAccomodatingLatinIMETypeNullIssues.ONE_UNPROCESSED_CHARACTER)
            Selection.setSelection(myEditable as Spannable, 1)
        }
        return myEditable!!
    }

    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
        // Sends DEL down, then up, through sendKeyEvent; && skips the up if the down fails, and
        // the result is true only if both succeed. Any other lengths use the default deletion.
        if (beforeLength == 1 && afterLength == 0) {
            return (super.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                    && super.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)))
        }
        return super.deleteSurroundingText(beforeLength, afterLength)
    }
}
