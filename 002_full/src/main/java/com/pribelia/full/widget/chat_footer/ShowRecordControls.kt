/*
 * Writes the recording text held in the shared reference into the text view. It then hides the
 * record button and shows the close and send record buttons. A failure while switching the buttons
 * is printed and reported to Crashlytics instead of being thrown.
 */
package com.pribelia.full.widget.chat_footer

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.jvm.internal.Ref

internal fun showRecordControls(
    textView: AppCompatTextView,
    date: Ref.ObjectRef<String>,
    chatFooterView: ChatFooterView
) {
    textView.apply {
        text = date.element
    }

    chatFooterView.mBinding.apply {
        try {
            btnRecording.visibility = View.GONE
            btnCloseRecord.visibility = View.VISIBLE
            btnSendRecord.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
