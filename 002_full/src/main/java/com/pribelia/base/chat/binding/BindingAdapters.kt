package com.pribelia.base.chat.binding

import android.os.SystemClock
import android.view.View
import androidx.databinding.BindingAdapter
import java.util.WeakHashMap

/** Taps on the same view closer together than this are ignored. */
private const val DEBOUNCE_MS = 500L

private const val PRESSED_SCALE = 0.92f

private const val SCALE_DURATION_MS = 80L

/** Time of the last accepted tap, per view. */
private val lastClickTimes = WeakHashMap<View, Long>()

/**
 * Runs listener for a tap unless the previous accepted tap on this view was less than
 * DEBOUNCE_MS ago. The view briefly shrinks and returns to size as press feedback.
 */
fun View.clickDebounce(listener: View.OnClickListener) {
    setOnClickListener { view ->
        if (acceptClick(view)) {
            view.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE)
                .setDuration(SCALE_DURATION_MS)
                .withEndAction {
                    view.animate().scaleX(1f).scaleY(1f).setDuration(SCALE_DURATION_MS).start()
                }
                .start()
            listener.onClick(view)
        }
    }
}

/** Same as targetView.clickDebounce(onClick). */
@JvmName("clickDebounceOn")
fun clickDebounce(targetView: View, onClick: View.OnClickListener) = targetView.clickDebounce(onClick)

/** Like clickDebounce, without the press animation. */
fun View.clickDebounceWithoutScale(listener: View.OnClickListener) {
    setOnClickListener { view ->
        if (acceptClick(view)) listener.onClick(view)
    }
}

@BindingAdapter("visibleOrInvisible")
fun View.setVisibleOrInvisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("visibleOrGone")
fun View.setVisibleOrGone(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

private fun acceptClick(view: View): Boolean {
    val now = SystemClock.elapsedRealtime()
    val last = lastClickTimes[view]
    if (last != null && now - last < DEBOUNCE_MS) return false
    lastClickTimes[view] = now
    return true
}
