/*
 * Sets a message on an anchor view by chained calls and builds a new short Material snackbar on
 * every show call. Placing it at the top works by changing the snackbar's own layout gravity.
 */
package com.pribelia.full.utils

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.pribelia.full.R

/**
 * Builds a snackbar over a view: `SnackbarUtils.with(view).setMessage(text).show()`, or
 * [showSuccess] for a green one. Passing true to either shows it at the top of the screen.
 */
class SnackbarUtils private constructor(private val view: View) {

    private var message: CharSequence = ""

    fun setMessage(message: CharSequence): SnackbarUtils = apply { this.message = message }

    fun show(isShowTop: Boolean = false) {
        make(isShowTop).show()
    }

    fun showSuccess(isShowTop: Boolean = false) {
        make(isShowTop).apply {
            // Inside apply, this.view is the snackbar's own view rather than the anchor, so only
            // the snackbar's background turns green.
            this.view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.color_green_5bbc43))
        }.show()
    }

    private fun make(isShowTop: Boolean): Snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT).apply {
        if (isShowTop) {
            // Gravity is set only when the snackbar's layout params come from a CoordinatorLayout
            // or FrameLayout. Any other params keep the default bottom position.
            when (val params = this.view.layoutParams) {
                is CoordinatorLayout.LayoutParams -> params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                is FrameLayout.LayoutParams -> params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }
        }
    }

    companion object {
        fun with(view: View): SnackbarUtils = SnackbarUtils(view)
    }
}
