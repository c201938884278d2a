/*
 * Copies the text currently held in the shared reference into the given view.
 */
package com.pribelia.full.widget.chat_footer

import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.internal.Ref

internal fun showRecordDate(textView: AppCompatTextView, date: Ref.ObjectRef<String>) {
    textView.apply {
        text = date.element
    }
}
