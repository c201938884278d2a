package com.pribelia.full.extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

private const val FADE_DURATION_MILLIS = 300L

/** Shows the view, fading it in from transparent. */
fun View.fadeIn() {
    animate().cancel()
    if (visibility != View.VISIBLE) alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(FADE_DURATION_MILLIS).setListener(null)
}

/** Fades the view out, then hides it: GONE when [isGone], else INVISIBLE (keeping its space). */
fun View.fadeOut(isGone: Boolean = false) {
    animate().cancel()
    animate().alpha(0f).setDuration(FADE_DURATION_MILLIS).withEndAction {
        visibility = if (isGone) View.GONE else View.INVISIBLE
        alpha = 1f
    }
}

/** Enables or disables the view and every view inside it. */
fun View.setAllEnabled(enabled: Boolean) {
    isEnabled = enabled
    if (this is ViewGroup) children.forEach { it.setAllEnabled(enabled) }
}

/** Hides the view without keeping its space; posted, so it may be called off the main thread. */
fun View.gone() {
    post { visibility = View.GONE }
}
