/*
 * Keeps the content view clear of the soft keyboard by padding its bottom. The constructor strips
 * adjust-resize from the window and builds a layout listener, which setListener attaches and
 * removeListener detaches, while forceReset puts the original padding back. The listener and
 * forceReset share the last measured invisible height, so the padding is rewritten only when that
 * height changes. One instance is kept in the companion and reused until removeListener clears it.
 */
package com.pribelia.full.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import com.pribelia.base.chat.android_utils.KeyboardUtils

/**
 * Pads the bottom of the activity's content view by the height hidden by the soft keyboard,
 * instead of relying on adjustResize.
 */
class AndroidBug5497Workaround private constructor(activity: Activity) {

    private val contentViewChild: View
    private val globalListener: ViewTreeObserver.OnGlobalLayoutListener
    private val contentViewBottomPadding: Int
    private val window: Window
    /**
     * A one-slot array, so the listener lambda and forceReset read and write the same last-seen
     * height.
     */
    private val contentViewInvisibleHeightPre5497: IntArray

    init {
        val content = activity.findViewById<View>(android.R.id.content) as FrameLayout
        contentViewChild = content.getChildAt(0)
        // Captured once, so each update adds the keyboard height to the original padding instead
        // of stacking on the previous result.
        contentViewBottomPadding = contentViewChild.paddingBottom
        window = activity.window
        val softInputMode = window.attributes.softInputMode
        // Clears only the adjust-resize bit and keeps the other mode bits, leaving the bottom
        // padding as what makes room for the keyboard.
        window.setSoftInputMode(softInputMode and WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE.inv())

        contentViewInvisibleHeightPre5497 = intArrayOf(KeyboardUtils.getContentViewInvisibleHeight(window))

        globalListener = ViewTreeObserver.OnGlobalLayoutListener {
            val usableHeightNow: Int = KeyboardUtils.getContentViewInvisibleHeight(window)
            if (contentViewInvisibleHeightPre5497[0] != usableHeightNow) {
                contentViewChild.setPadding(
                    contentViewChild.paddingLeft, contentViewChild.paddingTop,
                    contentViewChild.paddingRight,
                    contentViewBottomPadding + KeyboardUtils.getDecorViewInvisibleHeight(window)
                )
                contentViewChild.requestLayout()
                contentViewInvisibleHeightPre5497[0] = usableHeightNow
            }
        }
    }

    fun setListener() {
        contentViewChild.viewTreeObserver.addOnGlobalLayoutListener(globalListener)
    }

    fun removeListener() {
        contentViewChild.viewTreeObserver.removeOnGlobalLayoutListener(globalListener)
        // Without this, later getInstance calls would keep returning this instance, still tied to
        // the old activity's views.
        mInstance = null
    }

    fun forceReset() {
        contentViewChild.setPadding(
            contentViewChild.paddingLeft, contentViewChild.paddingTop,
            contentViewChild.paddingRight, contentViewBottomPadding
        )
        contentViewChild.requestLayout()
        contentViewInvisibleHeightPre5497[0] = KeyboardUtils.getContentViewInvisibleHeight(window)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var mInstance: AndroidBug5497Workaround? = null

        /**
         * The activity is used only when no instance exists. Otherwise the stored instance is
         * returned, whatever activity is passed.
         */
        fun getInstance(activity: Activity) : AndroidBug5497Workaround? {
            if (mInstance == null) {
                synchronized(AndroidBug5497Workaround::class.java) {
                    mInstance = AndroidBug5497Workaround(activity)
                }
            }
            return mInstance
        }
    }
}
