/*
 * Stores the chat root's usable height on the fragment during a layout pass, removing itself after
 * the first call unless observeForEver is set.
 */
package com.pribelia.full.ui.main.chat

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pribelia.lite.util.AppUtils

class FlRootAfterMeasuredListener(
    private val view: View,
    private val observeForEver: Boolean,
    private val fragment: BaseChatFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        try {
            // If the view is not a FrameLayout, this cast throws and the catch records it.
            val frameLayout = view as FrameLayout
            // maxY is the flRoot height less 20dp; VOverlayAfterMeasuredListener divides by it to
            // scale the overlay alpha.
            fragment.maxY = fragment.binding.flRoot.height - AppUtils.dpToPx(fragment.requireContext(), 20F)
            if (!observeForEver) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
