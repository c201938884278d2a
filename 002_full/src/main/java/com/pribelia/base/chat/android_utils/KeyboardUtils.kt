package com.pribelia.base.chat.android_utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import kotlin.math.abs

/**
 * Shows and hides the soft keyboard and measures how much of a window it covers.
 */
object KeyboardUtils {

    /** Heights below this many pixels come from bars, not from the keyboard. */
    private const val KEYBOARD_MIN_HEIGHT_DP = 80

    private val inputMethodManager: InputMethodManager
        get() = Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /** Focuses view and opens the keyboard for it. */
    fun showSoftInput(view: View) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    /** Opens the keyboard for the focused view of the top activity. */
    fun showSoftInput() {
        val activity = Utils.getTopActivity() ?: return
        val focused = activity.currentFocus ?: activity.window.decorView
        showSoftInput(focused)
    }

    fun hideSoftInput(view: View) {
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideSoftInput(activity: Activity) {
        hideSoftInput(activity.currentFocus ?: activity.window.decorView)
    }

    fun isSoftInputVisible(activity: Activity): Boolean =
        getDecorViewInvisibleHeight(activity.window) > 0

    /**
     * Height of the window's decor view that is hidden behind the keyboard, or 0 when the hidden
     * part is only a system bar.
     */
    fun getDecorViewInvisibleHeight(window: Window): Int {
        val decorView = window.decorView
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        val delta = abs(decorView.bottom - rect.bottom)
        return if (delta <= navBarHeight() + minHeight()) 0 else delta
    }

    /** Height of the content view (android.R.id.content) hidden behind the keyboard. */
    fun getContentViewInvisibleHeight(window: Window): Int {
        val contentView = window.findViewById<View>(android.R.id.content) ?: return 0
        val rect = Rect()
        contentView.getWindowVisibleDisplayFrame(rect)
        val delta = abs(contentView.bottom - rect.bottom)
        return if (delta <= minHeight() + navBarHeight()) 0 else delta
    }

    private fun minHeight(): Int = SizeUtils.dp2px(KEYBOARD_MIN_HEIGHT_DP.toFloat())

    private fun navBarHeight(): Int {
        val resources = Utils.getApp().resources
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id != 0) resources.getDimensionPixelSize(id) else 0
    }
}
