/*
 * Fades the chat overlay in proportion to how far a LinearLayout has grown past the fragment's
 * newMargin, and hides it otherwise. It runs on each layout pass while attached and relies on maxY
 * set by FlRootAfterMeasuredListener.
 */
package com.pribelia.full.ui.main.chat

import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics

class VOverlayAfterMeasuredListener(
    private val view: View,
    private val observeForEver: Boolean,
    private val fragment: BaseChatFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        try {
            val linearLayout = view as LinearLayout
            // A set isTouch alone is enough to show the overlay.
            if (fragment.isTouch || linearLayout.height > fragment.newMargin) {
                fragment.binding.vOverlay.visibility = View.VISIBLE
                // Alpha is the height above newMargin over maxY; height 500, newMargin 200 and
                // maxY 600 give 0.5.
                fragment.binding.vOverlay.alpha =
                    (linearLayout.height -
                            fragment.newMargin).toFloat() /
                    fragment.maxY
            } else {
                fragment.binding.vOverlay.visibility = View.GONE
                fragment.binding.vOverlay.alpha = 0F
            }
            // Removal happens only after the overlay state is updated for this pass.
            if (!observeForEver) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
