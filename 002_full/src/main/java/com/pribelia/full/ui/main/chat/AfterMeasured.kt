package com.pribelia.full.ui.main.chat

import android.view.View
import android.view.ViewTreeObserver

/** Runs [block] on the view once, after its next layout pass, when its size is known. */
internal inline fun <T : View> T.afterMeasured(crossinline block: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            block()
        }
    })
}
