package com.pribelia.base.chat.android_utils

/**
 * Size of the screen in pixels, in its current orientation.
 */
object ScreenUtils {
    fun getScreenWidth(): Int = Utils.getApp().resources.displayMetrics.widthPixels

    fun getScreenHeight(): Int = Utils.getApp().resources.displayMetrics.heightPixels
}
